/*
 * Each subscription starts a new thread that writes the bytes to the file through SaveRunnable.
 * Subscribing twice therefore writes the file twice.
 */
package com.example.my.mycamera.camerapart.imaging;

import java.io.File;

import rx.Observable;
import rx.Subscriber;

/**
 * a implementation of Rxjava Observable.OnSubscribe used for save images to the filesystem
 */

final class  FileSaveOnSubscribe implements Observable.OnSubscribe<String>
{
    final File file;
    final byte[] data;

    FileSaveOnSubscribe(File dest,byte[] data)
    {
        this.file=dest;
        this.data=data;
    }
    public void subscribe(final Subscriber<? super String> subscriber)
    {
        // The runnable reads file and data from this object and reports to the subscriber.
        final SaveRunnable runnable=new SaveRunnable(this,subscriber);
        Thread t=new Thread(runnable);
        t.start();
    }

    @Override
    public void call(Subscriber<? super String> subscriber)
    {
        // Observable.create calls this once per subscriber.
        subscribe(subscriber);
    }
}
