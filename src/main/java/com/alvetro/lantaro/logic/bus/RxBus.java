/*
 * A process-wide event bus: post pushes any object into one shared subject, and toObserverable
 * returns a stream filtered to one class. Because the subject is a PublishSubject, subscribers see
 * only events posted after they subscribe.
 */
package com.alvetro.lantaro.logic.bus;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class RxBus {
    /**
     * SerializedSubject serialises onNext calls that come from different threads, which a bare
     * PublishSubject does not do.
     */
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    //单例RxBus
    public static RxBus getDefault() {
        RxBus rxBus = defaultInstance;
        if (defaultInstance == null) {
            // The instance is created while the class lock is held, and the field is volatile so
            // other threads see the fully built object.
            synchronized (RxBus.class) {
                rxBus = defaultInstance;
                if (defaultInstance == null) {
                    rxBus = new RxBus();
                    defaultInstance = rxBus;
                }
            }
        }
        return rxBus;
    }

    private static volatile RxBus defaultInstance;

    //发送事件
    public void post(Object object) {
        bus.onNext(object);
    }

    //根据传递的 eventType 类型返回特定类型(eventType)的 被观察者
    public <T> Observable<T> toObserverable(Class<T> eventType) {
        // ofType keeps items that are instances of eventType, so asking for BaseEvent.class also
        // delivers AccountEvent and every other subclass.
        return bus.ofType(eventType);
    }
}
