/*
 * Process-wide event bus keyed by class-name strings. Each observe call creates a new
 * PublishSubject and files it under the class name, post sends an event to every subject filed
 * under its runtime class name, and unregister removes one subject. An event reaches only
 * observers of its exact class, not of a superclass or an interface. Registration and removal are
 * synchronized, while publish iterates without locking over copy-on-write lists.
 */
package com.lannono.kiyimemo.mutil;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class RxBus {
  private static final String TAG = RxBus.class.getSimpleName();


  static RxBus instance;

  ConcurrentHashMap<Object, List<Subject>> subjectsByKey = new ConcurrentHashMap<>();

  private RxBus() {}

  public static synchronized RxBus getInstance() {
    if (instance == null) {
      instance = new RxBus();
    }
    return instance;
  }

  /**
   * When the last subject is removed the key is dropped, so publish then finds no list.
   */
  private synchronized void removeSubject(Object key, Observable sub) {

    List<Subject> list = subjectsByKey.get(key);

    if (list != null) {
      list.remove(sub);

      if (list.size() == 0) {

        subjectsByKey.remove(key);

      }
    }


  }

  private String objectKey(Object event) {
    return event.getClass().getName();
  }

  private String classKey(Class aClass) {
    return aClass.getName();
  }

  private synchronized <T> Observable<T> registerSubject(Object key) {

    List<Subject> list = subjectsByKey.get(key);

    if (list == null) {

      // Copy on write, so publish walks a snapshot while subjects come and go.
      list = new CopyOnWriteArrayList<>();

      subjectsByKey.put(key, list);
    }

    // A PublishSubject delivers only events sent after the subscriber attaches, so nothing is
    // replayed.
    PublishSubject<T> s = PublishSubject.create();
    list.add(s);

    return s;

  }

  // subscribe


  public <T> Observable<T> observe(Class<T> aClass) {


    return registerSubject(classKey(aClass));


  }

  /**
   * Pass the exact Observable that observe returned, since removal matches by equality within the
   * list.
   */
  public void unregister(Class aClass, Observable observable) {


    removeSubject(classKey(aClass), observable);

  }

  // Sends the object to the subscribers of its class name.
  public void post(Object event) {

    publish(objectKey(event), event);

  }


  /**
   * Only class-name strings are ever registered, so another key reaches no subscriber.
   */
  public void  publish(Object key, Object info) {


    List<Subject> list = subjectsByKey.get(key);
    if (list != null) {
      for (Subject subject : list) {
        subject.onNext(info);
      }
    }

  }
}
