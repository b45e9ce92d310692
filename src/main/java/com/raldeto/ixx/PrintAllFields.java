/*
 * Debug helper that logs an object's fields by reflection under the game tag.
 */
package com.raldeto.ixx;

import android.util.Log;

import com.raldeto.util.CommonUtil;

import java.lang.reflect.Field;

public class PrintAllFields {

    /**
     * Logs each declared field of the object as name=value.
     */
    public static void printAllFields(Object obj) {
        // getDeclaredFields covers only the object's own class, not inherited fields;
        // setAccessible lets private ones be read too.
        for (Field field : obj.getClass().getDeclaredFields()) {
            field.setAccessible(true);
            try {
                Log.i(CommonUtil.GAME_TAG, field.getName() + "=" + field.get(obj));
            } catch (IllegalAccessException e) {
                Log.i(CommonUtil.GAME_TAG, e.getMessage());
            }
        }
    }
}
