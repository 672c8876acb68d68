// Stand-in for the LeanCloud (AVOS) SDK callback: an AVFile's bytes.
package com.avos.avoscloud;

public abstract class GetDataCallback {
    public abstract void done(byte[] data, AVException e);
}
