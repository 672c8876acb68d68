/*
 * Runs a capture when an Rx subscriber subscribes: it wraps the subscriber in a
 * PictureDataReceiver and asks the surface view to take a picture, so every subscription makes its
 * own takePicture call.
 */
package com.example.my.mycamera.camerapart.mwidget;

import android.support.v4.util.Pair;

import rx.Observable.OnSubscribe;
import rx.Subscriber;

class CaptureOnSubscribe implements OnSubscribe{
    final MySurfaceView surface;

    CaptureOnSubscribe(MySurfaceView surfaceView){
        this.surface = surfaceView;
    }

    @Override
    public void call(Object subscriber) {
        this.subscribe((Subscriber)subscriber);
    }

    public void subscribe(Subscriber<? super Pair<byte[], Long>> subscriber) {
        PictureDataReceiver receiver = new PictureDataReceiver(this, subscriber);
        this.surface.takePicture(receiver);
    }
}
