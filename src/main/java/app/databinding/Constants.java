/*
 * Collects resource and binding ids into nested holder classes by kind: binding variable ids from
 * the app's BR, and colors, layouts and view ids from the book navigation module's R. Each field
 * equals the entry its name mirrors, so code can reach all of them through one class.
 */
package app.databinding;

/**
 * Ids the home task, hot-book and schedule bindings read, by kind.
 */
public final class Constants {
  /**
   * BR ids, the variableId values that setVariable of a binding compares against.
   */
  public static final class BindingVariables {
    public static final int bookListModel = app.BR.bookListModel;
    /** The field id of a change of a whole observed value (LiveData, included binding): BR._all. */
    public static final int data = app.BR._all;
    public static final int entity = app.BR.entity;
    public static final int levelProgressModel = app.BR.levelProgressModel;
    public static final int scheduleViewModel = app.BR.scheduleViewModel;
    public static final int task = app.BR.task;
  }

  public static final class ColorIds {
    public static final int coinsFinished = com.alvetro.library.booknavigation.R.color.coins_finished;
    public static final int coinsUnfinished = com.alvetro.library.booknavigation.R.color.coins_unfinished;
  }

  /**
   * Inside this file LayoutRes means this nested class, not app.constants.LayoutRes, which has a
   * field of the same name.
   */
  public static final class LayoutRes {
    public static final int ggr_layout_book_level = com.alvetro.library.booknavigation.R.layout.ggr_layout_book_level;
    public static final int ggr_layout_books_info_small = com.alvetro.library.booknavigation.R.layout.ggr_layout_books_info_small;
  }

  public static final class ViewIds {
    /**
     * Field names are camel-case forms of the snake-case R.id names, e.g. bookNameText for
     * book_name_text.
     */
    public static final int bookNameText = com.alvetro.library.booknavigation.R.id.book_name_text;
    public static final int checkIcon = com.alvetro.library.booknavigation.R.id.check_icon;
    public static final int coverImage = com.alvetro.library.booknavigation.R.id.cover_image;
    public static final int dividerView = com.alvetro.library.booknavigation.R.id.divider_view;
    public static final int headerLabel = com.alvetro.library.booknavigation.R.id.header_label;
    public static final int headerLayout = com.alvetro.library.booknavigation.R.id.header_layout;
    public static final int headerText = com.alvetro.library.booknavigation.R.id.header_text;
    public static final int infoText = com.alvetro.library.booknavigation.R.id.info_text;
    public static final int lottieView = com.alvetro.library.booknavigation.R.id.lottie_view;
    public static final int progressBar = com.alvetro.library.booknavigation.R.id.progress_bar;
    public static final int rowLayout = com.alvetro.library.booknavigation.R.id.row_layout;
    public static final int titleText = com.alvetro.library.booknavigation.R.id.title_text;
  }
}
