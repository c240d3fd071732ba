package rendador.leo.internationalsourcedoctor.tools;

import android.content.Context;
import android.content.SharedPreferences;

import rendador.leo.internationalsourcedoctor.base.BaseApplication;

/**
 * String values in named SharedPreferences files ("all", "login", "isFirst", ...).
 */
public class SPHelper {

    private static SharedPreferences file(String name) {
        return BaseApplication.getAllContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * The stored value, or "" when the key is absent.
     */
    public static String getString(String fileName, String key) {
        return file(fileName).getString(key, "");
    }

    /**
     * Stores the value as its String form (numbers too), so getString reads every value back. A
     * null value removes the key.
     */
    public static void save(String fileName, String key, Object value) {
        SharedPreferences.Editor editor = file(fileName).edit();
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.commit();
    }

    /**
     * Removes every key of the file.
     */
    public static void clear(String fileName) {
        file(fileName).edit().clear().commit();
    }
}
