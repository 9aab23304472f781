/*
 * A WordBankEvents subclass that adds nothing of its own.
 */
package com.alvetro.library.words.topic

import app.words.WordBankEvents

class TopicStub : WordBankEvents() {
}
