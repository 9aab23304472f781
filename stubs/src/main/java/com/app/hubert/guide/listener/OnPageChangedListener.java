// Stand-in for NewbieGuide (com.github.huburt-Hu:NewbieGuide, com.app.hubert.guide), written from this app's callers:
// told the index of each page as it is shown.
package com.app.hubert.guide.listener;

public interface OnPageChangedListener {
    void onPageChanged(int page);
}
