package com.safedk.android.utils;

import java.lang.reflect.Field;

/**
 * Reflection helper: reads a field declared by the object's class or one of its superclasses.
 */
public class g {

    public static Object a(Object object, String fieldName) {
        for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // declared higher up
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }
}
