package app;

/**
 * Resource ids of the book item layouts (hot books, level detail), by kind.
 */
public final class R {
  public static final class LayoutRes {
    public static final int bookHeader = com.alvetro.library.booknavigation.R.layout.ggr_item_hot_books;
    public static final int bookLevel = com.alvetro.library.booknavigation.R.layout.ggr_layout_book_level;
    public static final int booksInfoSmall = com.alvetro.library.booknavigation.R.layout.ggr_layout_books_info_small;
  }

  public static final class ViewIds {
    public static final int bookAuthor = com.alvetro.library.booknavigation.R.id.book_author;
    public static final int bookCoverImage = com.alvetro.library.booknavigation.R.id.book_cover_image;
    public static final int bookDetail = com.alvetro.library.booknavigation.R.id.book_detail;
    public static final int bookDetailOutline = com.alvetro.library.booknavigation.R.id.book_detail_outline;
    public static final int bookLevel = com.alvetro.library.booknavigation.R.id.book_level;
    public static final int bookName = com.alvetro.library.booknavigation.R.id.book_name;
    public static final int bookNameOutline = com.alvetro.library.booknavigation.R.id.book_name_outline;
    public static final int bookScore = com.alvetro.library.booknavigation.R.id.book_score;
    public static final int bookScoreOutline = com.alvetro.library.booknavigation.R.id.book_score_outline;
    public static final int bookSpacer = com.alvetro.library.booknavigation.R.id.book_spacer;
    public static final int bookStatus = com.alvetro.library.booknavigation.R.id.book_status;
    public static final int bookStatusOutline = com.alvetro.library.booknavigation.R.id.book_status_outline;
    public static final int bookTimeLabel = com.alvetro.library.booknavigation.R.id.book_time_label;
    public static final int bookTimeLabelOutline = com.alvetro.library.booknavigation.R.id.book_time_label_outline;
    public static final int bookTitle = com.alvetro.library.booknavigation.R.id.book_title;
    public static final int coverImage = com.alvetro.library.booknavigation.R.id.cover_image;
    public static final int infoLayout = com.alvetro.library.booknavigation.R.id.info_layout;
    public static final int levelText = com.alvetro.library.booknavigation.R.id.level_text;
    public static final int progressFrame = com.alvetro.library.booknavigation.R.id.progress_frame;
  }
}
