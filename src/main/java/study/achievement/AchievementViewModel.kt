package study.achievement

import androidx.lifecycle.ViewModel

/**
 * Holds no state, and its companion object is empty.
 */
class AchievementViewModel : ViewModel() {
  companion object {
  }
}
