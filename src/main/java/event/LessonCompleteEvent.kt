package event

import com.alvetro.library.coremodel.http.data.BookInfoTicket

/**
 * Posted on RxBus when a sub-lesson's progress has been reported; the ticket names the book and
 * sub-lesson. Screens showing that book rebind it.
 */
class LessonCompleteEvent(val ticket: BookInfoTicket)
