/*
 * Keeps five private, reassignable lists of fixed tab labels: one of four "c" labels and four of
 * "G" labels covering G1 through G12.
 */
package onboarding.viewmodel

import androidx.lifecycle.ViewModel

class TabListViewModel: ViewModel(){
    companion object TabListCompanion{
    }

    private var cTabs = arrayListOf("c0", "c1", "c2", "c3")
    private var g1Tabs = arrayListOf("G1", "G2", "G3", "G4", "G5")
    private var g6Tabs = arrayListOf("G6")
    private var g7Tabs = arrayListOf("G7", "G8", "G9")
    private var g10Tabs = arrayListOf("G10", "G11", "G12")
}
