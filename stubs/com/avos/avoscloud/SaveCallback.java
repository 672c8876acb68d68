// Stand-in for the LeanCloud (AVOS) SDK callback; e is null on success.
package com.avos.avoscloud;

public abstract class SaveCallback {
    public abstract void done(AVException e);
}
