package com.alvetro.library.booknavigation.otherbook

// Empty placeholder class.
class OtherBookStub
