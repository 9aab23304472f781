/*
 * Subclasses WordBankEvents unchanged, giving the phrase list its own data-source type.
 */
package phrase

import app.words.WordBankEvents

class WordSetDataSource : WordBankEvents()
