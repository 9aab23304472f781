/*
 * Open ViewModel with no state or behaviour of its own.
 */
package study.achievement

import androidx.lifecycle.ViewModel

open class AchievementViewModel : ViewModel() {
  companion object {
  }
}
