// Plain stand-in for Forge's ObfuscationReflectionHelper: a declared member, made accessible.
package net.minecraftforge.fml.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ObfuscationReflectionHelper {
    public static Field findField(Class<?> type, String name) {
        try {
            // The name is looked up as given, with none of the name remapping that Forge's helper
            // does.
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new RuntimeException("No field " + name + " in " + type.getName(), e);
        }
    }

    public static Method findMethod(Class<?> type, String name, Class<?>... parameterTypes) {
        try {
            Method method = type.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("No method " + name + " in " + type.getName(), e);
        }
    }
}
