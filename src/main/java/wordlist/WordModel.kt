/*
 * Inherits all behaviour from WordBankEvents and adds nothing of its own.
 */
package wordlist

import app.words.WordBankEvents

class WordModel : WordBankEvents()
