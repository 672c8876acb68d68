/*
 * Bridges the camera's JPEG callback to an Rx subscriber: the image bytes are emitted once, paired
 * with the current time in milliseconds, and the stream then completes.
 */
package com.example.my.mycamera.camerapart.mwidget;

import android.support.v4.util.Pair;

import com.example.my.mycamera.camerapart.camera.Capturer;
import com.example.my.mycamera.camerapart.camera.JpegListener;

import rx.Subscriber;

class PictureDataReceiver implements JpegListener{
    final Subscriber subscriber;
    final CaptureOnSubscribe owner;

    PictureDataReceiver(CaptureOnSubscribe ons, Subscriber subscriber){
        this.owner = ons;
        this.subscriber = subscriber;
    }

    @Override
    public void onJpegTaken(byte[] data, Capturer capturer){
        // The timestamp is taken when the JPEG arrives, not when the capture was requested.
        subscriber.onNext(new Pair(data, System.currentTimeMillis()));
        subscriber.onCompleted();
    }
}
