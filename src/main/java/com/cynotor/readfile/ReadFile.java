/*
 * Reads files from the app's assets for a Unity game and can send messages back to Unity. The
 * single instance looks up UnityPlayer's currentActivity field and UnitySendMessage method by
 * reflection in its constructor, then caches the activity. getBytes, getString and isFileExists
 * read through that activity's AssetManager. _fileTable records, for each file name, whether
 * opening it succeeded, and isFileExists answers from that table before touching the assets. If
 * UnityPlayer is absent, messages are only logged and getActivity finds no activity.
 */
package com.cynotor.readfile;

import android.app.Activity;
import android.util.Log;

import java.io.DataInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Hashtable;

public class ReadFile {

    private static final String TAG = "ReadFile";

    /**
     * These handles are resolved once, in sequence, in the constructor; a failed lookup leaves
     * that handle and every later one null.
     */
    private Class<?> _unityPlayerClass;
    private Field _unityPlayerActivityField;
    private Method _unitySendMessageMethod;

    public Activity _activity;
    private String gameObject;

    /**
     * getBytes adds a name only when it is absent, and isFileExists returns a stored value before
     * opening anything, so the first result recorded for a name is reused.
     */
    private Hashtable<String, Boolean> _fileTable = new Hashtable<String, Boolean>();

    private ReadFile(String gameObject) {
        super();
        this.gameObject = gameObject;

        // Each lookup failure is only logged; the instance is still built, and later calls fall
        // back on whichever handles are null.
        try {
            _unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer");
            _unityPlayerActivityField = _unityPlayerClass.getField("currentActivity");
            _unitySendMessageMethod = _unityPlayerClass.getMethod("UnitySendMessage", new Class[]{
                    String.class, String.class, String.class});
        } catch (ClassNotFoundException e) {
            Log.i(TAG, "could not find UnityPlayer class: " + e.getMessage());
        } catch (NoSuchFieldException e) {
            Log.i(TAG, "could not find currentActivity field: " + e.getMessage());
        } catch (NoSuchMethodException e) {
            Log.i(TAG, "could not find UnityPlayer class: " + e.getMessage());
        } catch (Exception e) {
            Log.i(TAG, "unkown exception occurred locating getActivity(): " + e.getMessage());
        }

        //初始化 _activity
        getActivity();
    }

    private static ReadFile _instance = null;

    /**
     * The gameObject from the first call is kept; later calls return the same instance and ignore
     * their argument.
     */
    public static ReadFile getInstance(String gameObject) {
        if (_instance == null) {
            _instance = new ReadFile(gameObject);
        }
        return _instance;
    }

    /**
     * Returns null until getInstance has run at least once.
     */
    public static ReadFile getInstanceInActivity() {
        return _instance;
    }


    /**
     * 列出 assets 根目录下的文件
     *
     */
    public void GetFilePath() {
        try {
            String fileNames[] = _activity.getAssets().list("");
            for (String path : fileNames) {
                Log.i(TAG, " path " + path);
            }
        } catch (Exception e) {
            Log.e("tag", e.getMessage());
        }
    }

    /**
     * 调用 Unity 的 UnitySendMessage
     * @param function 方法
     * @param parameter 参数
     */
    public void UnitySendMessage(String function, String parameter) {
        if (_unitySendMessageMethod != null) {
            try {
                // UnitySendMessage is static, so the receiver is null; the arguments are the
                // target object, the function name and the parameter.
                _unitySendMessageMethod.invoke(null, gameObject, function, parameter);
            } catch (IllegalArgumentException e) {
                Log.i(TAG, "could not find UnitySendMessage method: " + e.getMessage());
            } catch (IllegalAccessException e) {
                Log.i(TAG, "could not find UnitySendMessage method: " + e.getMessage());
            } catch (InvocationTargetException e) {
                Log.i(TAG, "could not find UnitySendMessage method: " + e.getMessage());
            }
        } else {
            // Without the Unity method, the message is only written to the log.
            Log.i(TAG, "UnitySendMessage: " + gameObject + ", " + function + ", " + parameter);
        }
    }

    /**
     * 获取当前的Activity
     * @return 当前Activity
     */
    public Activity getActivity() {
        // The field is read once and then cached, so later calls keep returning the first activity
        // found, even if Unity's current activity changes.
        if (_activity == null && _unityPlayerActivityField != null) {
            try {
                // Field.get ignores its object argument for a static field.
                _activity = (Activity) _unityPlayerActivityField.get(_unityPlayerClass);
            } catch (IllegalArgumentException e) {
                Log.i(TAG, "error getting currentActivity: " + e.getMessage());
            } catch (IllegalAccessException e) {
                Log.i(TAG, "error getting currentActivity: " + e.getMessage());
            }
        }
        return _activity;
    }

    /**
     * 获取运行包中文件的字节数组
     * @param file 文件名称
     * @return 字节
     */
    public byte[] getBytes(String file) {
        // Both this check and the opens below go through _activity, so it must have been found
        // first.
        if (_activity.getAssets() != null) {
            byte[] buffer = null;
            InputStream fin = null;
            try {
                fin = _activity.getAssets().open(file);
                // 获取文件的字节数
                int length = fin.available();
                //创建byte数组
                buffer = new byte[length];
                // 将文件中的数据读到byte数组中
                new DataInputStream(fin).readFully(buffer);
                // If readFully cannot fill the whole buffer, it throws, and the catch below
                // returns an empty array instead of a partial one.
                fin.close();

                if (!_fileTable.containsKey(file)) {
                    _fileTable.put(file, true);
                }
            } catch (Exception e) {
                Log.i(TAG, "getBytes: " + e.toString());
                try {
                    if (fin != null) fin.close();
                } catch (Exception ignored) {
                }
                // Any failure gives the caller an empty array, never null. For example, a missing
                // "a.txt" returns byte[0] and records a.txt as false if that name was not recorded
                // yet.
                buffer = new byte[0];
                if (!_fileTable.containsKey(file)) {
                    _fileTable.put(file, false);
                }
            }
            return buffer;
        }

        // Without an AssetManager the result is empty and nothing is recorded in the table.
        Log.i(TAG, "sAssetManager == null ");
        return new byte[0];
    }

    /**
     * 获取运行包中文件的字符串
     * @param file 文件名称
     * @return 字符串
     */
    public String getString(String file)
    {
        byte[] buffer = getBytes(file);
        String result = "";
        // getBytes never returns null. A missing file, an empty file and a decoding failure all
        // end as "".
        if (buffer != null) {
            try {
               return new String(buffer, "utf-8");
            } catch (Exception e) {

            }
        }
            return result;
    }

    /**
     * 运行的包中文件是否存在
     * @param file 文件名称
     * @return 是否存在
     */
    public boolean isFileExists(String file) {
        // A cached answer from an earlier getBytes or isFileExists call is returned without
        // reopening, so a name once recorded as missing keeps returning false.
        if (_fileTable.containsKey(file))
            return _fileTable.get(file);

        if (_activity.getAssets() != null) {
            InputStream fin;
            try {
                fin = _activity.getAssets().open(file);
            } catch (Exception e) {
                // A failed open counts as missing, and the result is recorded so later checks skip
                // the open.
                _fileTable.put(file, false);
                return false;
            }
            try {
                _fileTable.put(file, true);
                fin.close();
                return true;
            } catch (Exception e) {
            }
            // 文件已打开，仅关闭失败：记录为不存在，但本次仍返回存在
            _fileTable.put(file, false);
            return true;
        }
        return false;
    }
}
