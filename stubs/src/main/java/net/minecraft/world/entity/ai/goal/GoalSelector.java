// Plain stand-in for the game's GoalSelector: stops goals that cannot go on, starts free ones by priority, ticks the running.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

public class GoalSelector {
    public record Entry(int priority, Goal goal) {
    }

    public final List<Entry> entries = new ArrayList<>();
    private final Set<Goal> running = new LinkedHashSet<>();

    public void m_25352_(int priority, Goal goal) {
        entries.add(new Entry(priority, goal));
        entries.sort(Comparator.comparingInt(Entry::priority));
    }

    public void m_262460_(Predicate<Goal> filter) {
        entries.removeIf(entry -> filter.test(entry.goal()));
        running.removeIf(goal -> filter.test(goal) && stop(goal));
    }

    private static boolean stop(Goal goal) {
        goal.m_8041_();
        return true;
    }

    public void tick() {
        running.removeIf(goal -> !goal.m_8045_() && stop(goal));
        for (Entry entry : List.copyOf(entries)) {
            Goal goal = entry.goal();
            // A goal starts only when no running goal shares any of its flags. Unlike the game, a
            // higher-priority goal never interrupts a running one that holds the same flag.
            if (!running.contains(goal)
                    && running.stream().allMatch(other -> Collections.disjoint(other.getFlags(), goal.getFlags()))
                    && goal.m_8036_()) {
                running.add(goal);
                goal.m_8056_();
            }
        }
        for (Goal goal : List.copyOf(running)) {
            goal.m_8037_();
        }
    }
}
