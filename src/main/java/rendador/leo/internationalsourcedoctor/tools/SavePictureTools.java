/*
 * Saves a Bitmap as a PNG file named after the last segment of an image URL and reports the result
 * with a toast. saveImage chooses the directory, derives the file name and then writes on a new
 * thread. The worker sends a message code to the static handler, which turns it into a toast using
 * the context from the most recent saveImage call. Whenever the stream closes without an
 * exception, the file's URI is broadcast for media scanning.
 */
package rendador.leo.internationalsourcedoctor.tools;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class SavePictureTools {



    /**
     * Shared by all calls and overwritten by each saveImage, so saves that overlap may show their
     * toasts with another caller's context.
     */
    private static Context mContext;
    private static final int DOWNLOAD_SUCCESS = 0x11;
    private static final int DOWNLOAD_FAILD = 0x12;
    private static final int DOWNLOAD_NOT_FIND_FILE = 0x13;
    private static final int DOWNLOAD_IO_EXCIPITON = 0x14 ;
    /**
     * Folder name appended to the chosen base directory; it is public and mutable, so changing it
     * moves the save location and changes the success message.
     */
    public static String path="AllFamilyHealth";

    /**
     * Created with the no-argument Handler constructor, so it delivers messages on the looper of
     * the thread that initialises this class.
     */
    private static Handler mHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Success carries its text in msg.obj; the other codes use fixed texts, and any
            // unknown code gets the generic one.
            if(msg.what == DOWNLOAD_SUCCESS){
                Toast.makeText(mContext, (String)msg.obj, Toast.LENGTH_SHORT).show();
            }else if(msg.what == DOWNLOAD_FAILD){
                Toast.makeText(mContext, "保存失败", Toast.LENGTH_SHORT).show();
            }else if(msg.what == DOWNLOAD_NOT_FIND_FILE){
                Toast.makeText(mContext, "文件找不到异常", Toast.LENGTH_SHORT).show();
            } else if(msg.what == DOWNLOAD_IO_EXCIPITON) {
                Toast.makeText(mContext, "IO流异常", Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(mContext, "其他未知异常", Toast.LENGTH_SHORT).show();
            }

        }

    };



    public static void saveImage(Context context, String imageUrl, Bitmap bitmap) {
        mContext=context;
        String savePath = "";


        // External storage is used only when it reports MEDIA_MOUNTED; otherwise the app's own
        // files directory is used.
        if (checkSDCard()) {
            savePath = Environment.getExternalStorageDirectory().getPath()+"/"+path;
        } else {
            savePath = context.getFilesDir().getPath()+"/"+path;
        }
        // For "a/b/photo.jpg" this gives "photo.jpg" and then "photo.png", and "photo.v2.jpg" also
        // becomes "photo.png"; a string with no '/' is used whole, because lastIndexOf returns -1.
        String tempName = imageUrl.substring(imageUrl.lastIndexOf("/") + 1, imageUrl.length());
        String fileName = tempName.split("\\.")[0] + ".png";
        File fileDir = new File(savePath);
        if (!fileDir.exists()) {
            // mkdir creates a single folder level below the base directory.
            fileDir.mkdir();
        }
        File file = new File(fileDir, fileName);
        new Thread(new Runnable(){
            @Override
            public void run() {
                FileOutputStream outputStream = null;
                try{
                    outputStream = new FileOutputStream(file);
                    // PNG is lossless, so the quality argument 100 does not change the output.
                    if(bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)){
                        Message msg = new Message();
                        msg.what = DOWNLOAD_SUCCESS;
                        msg.obj = "保存成功，路径/sd卡/"+path+"/"+fileName;
                        mHandler.sendMessage(msg);
                    }else{
                        mHandler.sendEmptyMessage(DOWNLOAD_FAILD);
                    }
                    outputStream.flush();
                    outputStream.close();
                    Uri uri = Uri.fromFile(file);
                    // The scan broadcast is sent even when compress returned false, after the
                    // failure message has been posted.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                    context.sendBroadcast(intent);
                }catch (FileNotFoundException e) {
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(DOWNLOAD_NOT_FIND_FILE);
                }catch (IOException e) {
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(DOWNLOAD_IO_EXCIPITON);
                }catch (Exception e) {
                    // Other exceptions, such as a null bitmap, are logged and reported as a
                    // failure.
                    e.printStackTrace();
                    Log.e("222222", "run: "+e );
                    mHandler.sendEmptyMessage(DOWNLOAD_FAILD);
                }finally {
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).start();
    }
    private static boolean checkSDCard () {
        String flag = "";
        flag = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts; read-only or missing media fall back to internal storage.
        if (flag.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }
}
