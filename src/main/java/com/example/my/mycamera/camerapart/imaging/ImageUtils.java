package com.example.my.mycamera.camerapart.imaging;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.my.mutil.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import rx.Observable;

public class ImageUtils
{

    /**
     * rotate a bitmap in clockwise as many degrees ask
     */
    public static Bitmap rotate(Bitmap in, int degrees) {
        // 0 and multiples of 360 return the same bitmap. Other angles return a new one, and 90 or
        // 270 swaps width and height.
        if (degrees != 0 && degrees % 360 != 0) {
            Matrix matrix = new Matrix();
            matrix.reset();
            matrix.postRotate(degrees);
            in = Bitmap.createBitmap(in, 0, 0, in.getWidth(), in.getHeight(), matrix, true);

        }
        return in;
    }

    /**
     * decode the jpeg returned by the camera hardware to a bitmap which can be manipulated. the image result is
     * downsampled by the given sample size to prevent out of memory exceptions
     */
    public static Bitmap decodeBytes(byte[] bytes,int sample) {

        // sample is used as inSampleSize. Example: 4 decodes a 4000x3000 JPEG as 1000x750.
        BitmapFactory.Options opts = createDecodeOptions(sample);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
    }

    private static BitmapFactory.Options createDecodeOptions(int sample) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A 100 KB scratch buffer for the decoder.
        options.inTempStorage = new byte[100 * 1024];
        // RGB_565 uses 2 bytes per pixel instead of 4, halving memory but dropping alpha.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inPurgeable = true;


            options.inSampleSize = sample;


        options.inInputShareable = true;
        return options;
    }

    /**
     * save the data to the file, emitting once it is written
     */
    public static Observable<String> saveAsync(final File dest, final byte[] data)
    {
        // Nothing is written until subscription, and each subscription writes the file again.
        return Observable.create(new FileSaveOnSubscribe(dest,data));
    }

    public static byte[]  toJpegBytes(Bitmap b)
    {
        ByteArrayOutputStream out=new ByteArrayOutputStream();
        // Quality 100 is the highest JPEG quality.
        b.compress(Bitmap.CompressFormat.JPEG,100,out);
        return out.toByteArray();
    }
     /**
      * Creates missing parent folders and replaces any existing file. Write errors propagate to
      * the caller.
      */
     static void  writeFile(File dest,byte[] data) throws  IOException
    {


        OutputStream out=null;
        try
        {
            if (!dest.getParentFile().exists()) {
                // 文件夹不存在
                LogUtil.logDefault("文件夹不存在,创建父文件夹");
                dest.getParentFile().mkdirs();// 创建文件夹
            }
            //检测文件是否存在
            if(dest.exists()){
                dest.delete();
            }
            out=new FileOutputStream(dest);
            out.write(data,0,data.length);
            out.flush();
        }catch (Exception e)
        {
        throw  e;
        }finally {
            // Close errors are ignored, so they never replace an exception already thrown.
            if(out!=null)
            {
                try
                {
                    out.close();
                }catch (IOException e)
                {

                }
            }
        }
    }

}
