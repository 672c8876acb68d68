/*
 * Writes the file on the thread FileSaveOnSubscribe starts. It then tells the subscriber either
 * the error, or one empty-string item followed by completion.
 */
package com.example.my.mycamera.camerapart.imaging;

import java.io.IOException;

import rx.Subscriber;

class SaveRunnable implements Runnable
{
    final FileSaveOnSubscribe source;
    final Subscriber subscriber;

    SaveRunnable(FileSaveOnSubscribe source,Subscriber s)
    {
        this.source=source;
        this.subscriber=s;
    }

    @Override
    public void run()
    {
        try
        {
            // writeFile creates missing parent folders and replaces an existing file.
            ImageUtils.writeFile(source.file,source.data);
        } catch (IOException e)
        {
            // The return stops onNext and onCompleted from following an error.
            subscriber.onError(e);
         //让观察者知道发生异常
            return;
        }
        // 在完成写入fs后，立即通知观察者写好了
        subscriber.onNext("");
        // Sends completion right after the single item, so the stream ends once the file is
        // written.
        subscriber.onCompleted();
        //让观察者知道这个流已经解决了
    }
}
