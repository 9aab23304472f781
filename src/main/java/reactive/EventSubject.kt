package reactive

/** A subject that hands each event to whoever subscribed before it was sent. */
typealias EventSubject<T> = io.reactivex.subjects.PublishSubject<T>
