package event

/**
 * Posted on RxBus when a book is added to or removed from the favourites, so lists of favourite
 * books reload. Carries nothing.
 */
class AddressPickerViewFactory
