/*
 * Binds the parent-center screen: it takes values from a ParentCenterViewModel and a
 * ParentCenterPresenter and writes them to a header, a banner, a reading-stats row and a list of
 * included entry rows. Sixteen LiveData sources, plus the two variables and a full-rebind request,
 * each own one bit in mDirtyFlags. The onChange methods and setters set bits, requestRebind
 * schedules a pass, and executeBindings reads and clears the bits, recomputes only the values
 * whose mask matches, then pushes them to the views and to the included bindings. Clicks come back
 * through handleClick, which routes each listener id to a presenter method.
 */
package app.parentcenter.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import operation.center.BannerBinder;
import bindingadapter.CommonBindingAdapters;
import callback.GeneratedClickListener;
import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.coremodel.http.data.BabiesEntity;
import com.alvetro.library.coremodel.http.data.ParenterCenterEntity;
import com.alvetro.library.coremodel.http.data.UserInfoEntity;
import com.alvetro.library.coremodel.http.data.VipEntity;
import com.alvetro.library.module_operationcenter.OperationBannerEntity;
import com.alvetro.library.module_operationcenter.OperationBannerItemEntity;
import com.alvetro.library.parentcenter.BR;
import com.alvetro.library.parentcenter.DimenRes;
import com.alvetro.library.parentcenter.DrawableRes;
import com.alvetro.library.parentcenter.IdRes;
import com.alvetro.library.parentcenter.LayoutRes;
import com.alvetro.library.parentcenter.ParentCenterHelper;
import com.alvetro.library.parentcenter.ParentCenterPresenter;
import com.alvetro.library.parentcenter.TextFieldConfig;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;
import ui.privacy.DimensionBindingAdapter;
import textadapter.TextBindingAdapter;
import app.setting.ParentCenterViewModel;

import java.util.List;

/**
 * Extends ParentCenterBinding, which owns the views and included header passed to its constructor,
 * and implements ClickHandler so that the seven GeneratedClickListener instances can call
 * handleClick with their own ids.
 */
public class ParentCenterBinding2 extends ParentCenterBinding implements GeneratedClickListener.ClickHandler {

    /**
     * Describes which layouts are included into which parent slot, so mapBindings can build the
     * child bindings at the matching indexes of the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    /**
     * Maps view ids to bindings-array indexes for views that are found by id rather than by
     * binding tag (top layout at 36, label text at 37).
     */
    private static final SparseIntArray VIEWS_WITH_IDS;

    // views
    private final LinearLayout containerLayout;

    /**
     * Each item* field is an included row binding; their array indexes (25 to 35) come from the
     * second setIncludes call, and each is registered as a contained binding in the constructor.
     */
    private final ParentCenterListBinding itemAccount;

    private final ParentCenterListBinding itemPlanOne;

    private final ParentCenterListBinding itemPlanTwo;

    private final ParentCenterListBinding itemReport;

    private final ParentCenterListBinding itemWorks;

    private final ParentCenterListBinding itemCheckin;

    private final ParentCenterListBinding itemRecord;

    private final ParentCenterListBinding itemStudy;

    private final ParentCenterListBinding itemFeature;

    private final ParentCenterListBinding itemProfile;

    private final ParentCenterListBinding itemHelp;

    /**
     * The fields from here to arrowRight are views known only to this subclass; the others passed
     * to super are reachable through the base class fields.
     */
    private final LinearLayout readingLayout;

    private final EnhanceTextView weekText;

    private final ImageView redDotView;

    private final EnhanceTextView worksText;

    private final EnhanceTextView booksText;

    private final ImageView vipBadge;

    private final View divider;

    private final ImageView arrowLeft;

    private final ImageView arrowRight;

    /**
     * Each listener field wraps this binding with a fixed source id; the id, not the field name,
     * decides which case in handleClick runs. They are created once in the constructor and
     * attached to views only on a full rebind.
     */
    private final View.OnClickListener openSettingsListener;

    private final View.OnClickListener openReportListener;

    private final View.OnClickListener openBabyListener;

    private final View.OnClickListener openVipListener;

    private final View.OnClickListener copyIdListener;

    private final View.OnClickListener editNameListener;

    private final View.OnClickListener openHelpListener;

    // one bit per observed field, variable and computed branch waiting to be bound
    private long mDirtyFlags = -1L;

    static {
        // The count 38 matches the size of the bindings array that mapBindings fills, indexes 0 to
        // 37.
        INCLUDES = new ViewDataBinding.IncludedLayouts(38);
        // Slot 3 (the vip container layout) hosts one included layout whose binding lands at index
        // 24; that binding is passed to super as the header binding.
        INCLUDES.setIncludes(
                3,
                new String[]{"ggr_layout_parent_center_vip_container"},
                new int[]{24},
                new int[]{LayoutRes.ggr_layout_parent_center_vip_container}
        );
        // Slot 10 (the LinearLayout kept in containerLayout) hosts eleven copies of the same item
        // layout, landing at indexes 25 to 35 in the order given here.
        INCLUDES.setIncludes(
                10,
                new String[]{"ggr_layout_item_parent_center", "ggr_layout_item_parent_center", "ggr_layout_item_parent_center", "ggr_layout_item_parent_center", "ggr_layout_item_parent_center", "ggr_layout_item_parent_center", "ggr_layout_item_parent_center", "ggr_layout_item_parent_center", "ggr_layout_item_parent_center", "ggr_layout_item_parent_center", "ggr_layout_item_parent_center"},
                new int[]{25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35},
                new int[]{LayoutRes.ggr_layout_item_parent_center, LayoutRes.ggr_layout_item_parent_center, LayoutRes.ggr_layout_item_parent_center, LayoutRes.ggr_layout_item_parent_center, LayoutRes.ggr_layout_item_parent_center, LayoutRes.ggr_layout_item_parent_center, LayoutRes.ggr_layout_item_parent_center, LayoutRes.ggr_layout_item_parent_center, LayoutRes.ggr_layout_item_parent_center, LayoutRes.ggr_layout_item_parent_center, LayoutRes.ggr_layout_item_parent_center}
        );
        // Only these two views are located by id; everything else is located through tags and
        // includes.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(IdRes.topLayout, 36);
        VIEWS_WITH_IDS.put(IdRes.labelText, 37);
    }

    /**
     * Public entry point: flattens the inflated view tree into the bindings array, then hands off
     * to the private constructor.
     */
    public ParentCenterBinding2(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the hierarchy under view and fills a 38-slot array using INCLUDES and
        // VIEWS_WITH_IDS; the casts in the private constructor depend on these indexes staying in
        // sync with the layout.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 38, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Receives the mapped array and assigns each slot to a typed field; a wrong index here gives a
     * ClassCastException at inflation time.
     */
    private ParentCenterBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 16 is the number of local observable slots, matching the cases 0 to 15 in
        // onFieldChange and the registration ids used in executeBindings.
        super(bindingComponent, view, 16,
                (TextView) bindings[6],
                (ConstraintLayout) bindings[4],
                (RoundedImageView) bindings[5],
                (EnhanceTextView) bindings[7],
                (ImageView) bindings[1],
                (Banner) bindings[21],
                (ConstraintLayout) bindings[3],
                (View) bindings[22],
                (RelativeLayout) bindings[12],
                (TextView) bindings[37],
                (RelativeLayout) bindings[18],
                (LinearLayout) bindings[16],
                (LinearLayout) bindings[13],
                (TextView) bindings[2],
                (RelativeLayout) bindings[36],
                (RelativeLayout) bindings[0],
                (ParentCenterHeaderBinding) bindings[24]
        );
        // Clearing the tags that mapBindings used to find these views; the views are now held in
        // fields, so the tags are no longer needed.
        titleView.setTag(null);
        contentLayout.setTag(null);
        avatarImage.setTag(null);
        nameText.setTag(null);
        arrowImage.setTag(null);
        bannerView.setTag(null);
        vipContainerLayout.setTag(null);
        // Index 10 is the parent of the eleven included rows, as declared in the second
        // setIncludes call.
        this.containerLayout = (LinearLayout) bindings[10];
        this.containerLayout.setTag(null);
        this.itemAccount = (ParentCenterListBinding) bindings[25];
        // setContainedBinding links the child to this binding so that rebind requests from the row
        // are routed through the parent's pass; the same applies to every included row below.
        setContainedBinding(this.itemAccount);
        this.itemPlanOne = (ParentCenterListBinding) bindings[34];
        setContainedBinding(this.itemPlanOne);
        this.itemPlanTwo = (ParentCenterListBinding) bindings[35];
        setContainedBinding(this.itemPlanTwo);
        this.itemReport = (ParentCenterListBinding) bindings[26];
        setContainedBinding(this.itemReport);
        this.itemWorks = (ParentCenterListBinding) bindings[27];
        setContainedBinding(this.itemWorks);
        this.itemCheckin = (ParentCenterListBinding) bindings[28];
        setContainedBinding(this.itemCheckin);
        this.itemRecord = (ParentCenterListBinding) bindings[29];
        setContainedBinding(this.itemRecord);
        this.itemStudy = (ParentCenterListBinding) bindings[30];
        setContainedBinding(this.itemStudy);
        this.itemFeature = (ParentCenterListBinding) bindings[31];
        setContainedBinding(this.itemFeature);
        this.itemProfile = (ParentCenterListBinding) bindings[32];
        setContainedBinding(this.itemProfile);
        this.itemHelp = (ParentCenterListBinding) bindings[33];
        setContainedBinding(this.itemHelp);
        this.readingLayout = (LinearLayout) bindings[11];
        this.readingLayout.setTag(null);
        this.weekText = (EnhanceTextView) bindings[14];
        this.weekText.setTag(null);
        this.redDotView = (ImageView) bindings[15];
        this.redDotView.setTag(null);
        this.worksText = (EnhanceTextView) bindings[17];
        this.worksText.setTag(null);
        this.booksText = (EnhanceTextView) bindings[19];
        this.booksText.setTag(null);
        this.vipBadge = (ImageView) bindings[20];
        this.vipBadge.setTag(null);
        this.divider = (View) bindings[23];
        this.divider.setTag(null);
        this.arrowLeft = (ImageView) bindings[8];
        this.arrowLeft.setTag(null);
        this.arrowRight = (ImageView) bindings[9];
        this.arrowRight.setTag(null);
        dividerView.setTag(null);
        vipLayout.setTag(null);
        babyLayout.setTag(null);
        listLayout.setTag(null);
        footerLayout.setTag(null);
        footerText.setTag(null);
        settingLayout.setTag(null);
        // The header binding comes from super and is linked last, after all row bindings.
        setContainedBinding(headerBinding);
        // Stores this binding on the root view so the binding can later be looked up from the
        // view.
        setRootTag(view);
        // Listener ids 1 to 7 must match the case labels in handleClick; changing an id here
        // changes which presenter method a click reaches.
        this.openSettingsListener = new GeneratedClickListener(this, 6);
        this.openReportListener = new GeneratedClickListener(this, 5);
        this.openBabyListener = new GeneratedClickListener(this, 4);
        this.openVipListener = new GeneratedClickListener(this, 3);
        this.copyIdListener = new GeneratedClickListener(this, 2);
        this.editNameListener = new GeneratedClickListener(this, 1);
        this.openHelpListener = new GeneratedClickListener(this, 7);
        // Sets the full-rebind bit and invalidates every child, so the first pass binds everything
        // once a lifecycle owner or frame triggers it.
        invalidateAll();
    }

    /**
     * Local field 0 sets bit 0x1; executeBindings registers the help-item LiveData in slot 0, so
     * this bit gates the help block (mask 0x50001). Only a whole-object change (BR._all) marks it
     * dirty; any other field id returns false and triggers no rebind.
     */
    private boolean onChangeAccount(MutableLiveData<TextFieldConfig> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 1 sets bit 0x2, which gates the works-item block and the vip badge visibility
     * (mask 0x50002) because the works LiveData is registered in slot 1.
     */
    private boolean onChangeSettings(MutableLiveData<TextFieldConfig> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 2 sets bit 0x4, the feature-item slot (mask 0x50004).
     */
    private boolean onChangeReadingReport(MutableLiveData<TextFieldConfig> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 3 sets bit 0x8; unlike the other slots its object is a header binding, and this
     * bit is not part of the main computation mask 0x5fff7, so on its own it only makes
     * hasPendingBindings report true.
     */
    private boolean onChangeVipContainer(ParentCenterHeaderBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 4 sets bit 0x10, the slot where the plan-two item is registered (mask 0x50010).
     */
    private boolean onChangeCheckinReport(MutableLiveData<TextFieldConfig> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 5 sets bit 0x20, the profile-item slot (mask 0x50020).
     */
    private boolean onChangeStudyReport(MutableLiveData<TextFieldConfig> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 6 sets bit 0x40, which drives the user-info block: baby name, avatar,
     * description, formatted id and the header user (mask 0x50040).
     */
    private boolean onChangeUserInfo(MutableLiveData<UserInfoEntity.UserInfoData> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 7 sets bit 0x80, the report-item slot (mask 0x50080).
     */
    private boolean onChangeWeeklyReport(MutableLiveData<TextFieldConfig> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 8 sets bit 0x100; the vip LiveData feeds both the vip-only block (mask 0x50100)
     * and the shared vip/center block (mask 0x50300).
     */
    private boolean onChangeVip(MutableLiveData<VipEntity> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 9 sets bit 0x200, the parent-center data slot; it drives the reading-stats texts
     * and the record and profile row visibility (mask 0x50200), and also the shared 0x50300 block.
     */
    private boolean onChangeParentCenter(MutableLiveData<ParenterCenterEntity> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 10 sets bit 0x400, the banner slot (mask 0x50400).
     */
    private boolean onChangeBanner(MutableLiveData<OperationBannerEntity> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 11 sets bit 0x800, the slot where the account item is registered (mask 0x50800).
     */
    private boolean onChangeMessage(MutableLiveData<TextFieldConfig> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 12 sets bit 0x1000, the study-item slot (mask 0x51000).
     */
    private boolean onChangeRecordReport(MutableLiveData<TextFieldConfig> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 13 sets bit 0x2000, the plan-one slot (mask 0x52000).
     */
    private boolean onChangeHelpStatus(MutableLiveData<TextFieldConfig> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 14 sets bit 0x4000, the check-in item slot (mask 0x54000).
     */
    private boolean onChangeFeatureStatus(MutableLiveData<TextFieldConfig> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 15 sets bit 0x8000, the record-item slot (mask 0x58000).
     */
    private boolean onChangeProfile(MutableLiveData<TextFieldConfig> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the presenter and marks bit 0x20000, which gates only the step that pushes the
     * presenter into every child binding; a presenter change alone skips the value recomputation.
     */
    public void setEventHandler(ParentCenterPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // The flag update is locked because executeBindings reads and clears mDirtyFlags under
            // the same monitor.
            this.mDirtyFlags |= 0x20000L;
        }
        // Notifies observers of this binding's eventHandler property before scheduling the rebind.
        notifyPropertyChanged(BR.eventHandler);
        super.requestRebind();
    }

    /**
     * Stores the view model and marks bit 0x10000; every value mask includes 0x10000, so a new
     * view model recomputes and re-registers all LiveData sources.
     */
    public void setViewModel(ParentCenterViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Reports true if this binding has any dirty bit or any child still has pending work; it
     * checks its own flags first under the lock and then each child in turn, returning at the
     * first hit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        } else if (itemAccount.hasPendingBindings()) {
            return true;
        } else if (itemReport.hasPendingBindings()) {
            return true;
        } else if (itemWorks.hasPendingBindings()) {
            return true;
        } else if (itemCheckin.hasPendingBindings()) {
            return true;
        } else if (itemRecord.hasPendingBindings()) {
            return true;
        } else if (itemStudy.hasPendingBindings()) {
            return true;
        } else if (itemFeature.hasPendingBindings()) {
            return true;
        } else if (itemProfile.hasPendingBindings()) {
            return true;
        } else if (itemHelp.hasPendingBindings()) {
            return true;
        } else if (itemPlanOne.hasPendingBindings()) {
            return true;
        } else if (itemPlanTwo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: any earlier bits are replaced by the single full-rebind
            // bit, which every mask in executeBindings contains, so nothing is lost.
            this.mDirtyFlags = 0x40000L;
        }
        // Children are invalidated too, so their own executeBindings runs when this pass calls
        // executeBindingsOn for each one.
        headerBinding.invalidateAll();
        itemAccount.invalidateAll();
        itemReport.invalidateAll();
        itemWorks.invalidateAll();
        itemCheckin.invalidateAll();
        itemRecord.invalidateAll();
        itemStudy.invalidateAll();
        itemFeature.invalidateAll();
        itemProfile.invalidateAll();
        itemHelp.invalidateAll();
        itemPlanOne.invalidateAll();
        itemPlanTwo.invalidateAll();
        // Schedules the pass instead of binding at once, so several invalidations before the next
        // frame collapse into one pass.
        requestRebind();
    }

    /**
     * Called when a registered observable changes; localFieldId is the slot given to
     * updateLiveDataRegistration, and the return value says whether a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The casts rely on each slot always holding the type registered for it; a mismatch would
        // throw ClassCastException here.
        switch (localFieldId) {
            case 0:
                return onChangeAccount((MutableLiveData<TextFieldConfig>) object, fieldId);
            case 1:
                return onChangeSettings((MutableLiveData<TextFieldConfig>) object, fieldId);
            case 2:
                return onChangeReadingReport((MutableLiveData<TextFieldConfig>) object, fieldId);
            case 3:
                return onChangeVipContainer((ParentCenterHeaderBinding) object, fieldId);
            case 4:
                return onChangeCheckinReport((MutableLiveData<TextFieldConfig>) object, fieldId);
            case 5:
                return onChangeStudyReport((MutableLiveData<TextFieldConfig>) object, fieldId);
            case 6:
                return onChangeUserInfo((MutableLiveData<UserInfoEntity.UserInfoData>) object, fieldId);
            case 7:
                return onChangeWeeklyReport((MutableLiveData<TextFieldConfig>) object, fieldId);
            case 8:
                return onChangeVip((MutableLiveData<VipEntity>) object, fieldId);
            case 9:
                return onChangeParentCenter((MutableLiveData<ParenterCenterEntity>) object, fieldId);
            case 10:
                return onChangeBanner((MutableLiveData<OperationBannerEntity>) object, fieldId);
            case 11:
                return onChangeMessage((MutableLiveData<TextFieldConfig>) object, fieldId);
            case 12:
                return onChangeRecordReport((MutableLiveData<TextFieldConfig>) object, fieldId);
            case 13:
                return onChangeHelpStatus((MutableLiveData<TextFieldConfig>) object, fieldId);
            case 14:
                return onChangeFeatureStatus((MutableLiveData<TextFieldConfig>) object, fieldId);
            case 15:
                return onChangeProfile((MutableLiveData<TextFieldConfig>) object, fieldId);
            // Slots outside 0 to 15 never mark anything dirty.
            default:
                return false;
        }
    }

    /**
     * Routes a click by the listener's source id; every case first reads the current presenter and
     * does nothing when it is null, so clicks before setEventHandler are dropped without error.
     */
    @Override
    public final void handleClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                boolean presenterInvalid = false;
                ParentCenterPresenter presenter = this.presenter;
                // presenterInvalid is true when the presenter is non-null, despite its name; the
                // same reversed naming holds for every *Invalid flag in this method.
                presenterInvalid = ! (presenter == null);
                if (presenterInvalid) {
                    presenter.onEditNameClick();
                }
                break;
            }
            // Id 2 passes the raw guaid from the current user info to onCopyIdClick, not the
            // formatted text shown in footerText; each link of viewModel to LiveData to value must
            // be non-null or the click is ignored.
            case 2: {
                boolean guaidInvalid = false;
                boolean presenterInvalid = false;
                ParentCenterViewModel viewModel = this.viewModel;
                ParentCenterPresenter presenter = this.presenter;
                UserInfoEntity.UserInfoData userInfoValue = null;
                LiveData<UserInfoEntity.UserInfoData> userInfo = null;
                String guaid = null;
                presenterInvalid = ! (presenter == null);
                if (presenterInvalid) {
                    guaidInvalid = ! (viewModel == null);
                    if (guaidInvalid) {
                        userInfo = viewModel.getUserInfo();
                        guaidInvalid = ! (userInfo == null);
                        if (guaidInvalid) {
                            userInfoValue = userInfo.getValue();
                            guaidInvalid = ! (userInfoValue == null);
                            if (guaidInvalid) {
                                guaid = userInfoValue.getGuaid();
                                presenter.onCopyIdClick(guaid);
                            }
                        }
                    }
                }
                break;
            }
            // Id 3 calls onVipClick with no data from the view model.
            case 3: {
                boolean presenterInvalid = false;
                ParentCenterPresenter presenter = this.presenter;
                presenterInvalid = ! (presenter == null);
                if (presenterInvalid) {
                    presenter.onVipClick();
                }
                break;
            }
            // Id 4 opens the target of the current account-item value; a null view model, LiveData
            // or value silently drops the click.
            case 4: {
                boolean presenterInvalid = false;
                boolean descriptionInvalid = false;
                ParentCenterViewModel viewModel = this.viewModel;
                ParentCenterPresenter presenter = this.presenter;
                TextFieldConfig description = null;
                LiveData<TextFieldConfig> nameConfig = null;
                presenterInvalid = ! (presenter == null);
                if (presenterInvalid) {
                    descriptionInvalid = ! (viewModel == null);
                    if (descriptionInvalid) {
                        nameConfig = viewModel.getAccountItem();
                        descriptionInvalid = ! (nameConfig == null);
                        if (descriptionInvalid) {
                            description = nameConfig.getValue();
                            descriptionInvalid = ! (description == null);
                            if (descriptionInvalid) {
                                presenter.onEntryClick(description.getTarget());
                            }
                        }
                    }
                }
                break;
            }
            // Id 5 reads the same account-item LiveData as id 4, so both listeners lead to the
            // same target.
            case 5: {
                boolean presenterInvalid = false;
                boolean descriptionInvalid = false;
                ParentCenterViewModel viewModel = this.viewModel;
                ParentCenterPresenter presenter = this.presenter;
                TextFieldConfig description = null;
                LiveData<TextFieldConfig> nameConfig = null;
                presenterInvalid = ! (presenter == null);
                if (presenterInvalid) {
                    descriptionInvalid = ! (viewModel == null);
                    if (descriptionInvalid) {
                        nameConfig = viewModel.getAccountItem();
                        descriptionInvalid = ! (nameConfig == null);
                        if (descriptionInvalid) {
                            description = nameConfig.getValue();
                            descriptionInvalid = ! (description == null);
                            if (descriptionInvalid) {
                                presenter.onEntryClick(description.getTarget());
                            }
                        }
                    }
                }
                break;
            }
            // Id 6 opens the target of the current report-item value.
            case 6: {
                boolean presenterInvalid = false;
                boolean descriptionInvalid = false;
                ParentCenterViewModel viewModel = this.viewModel;
                ParentCenterPresenter presenter = this.presenter;
                TextFieldConfig description = null;
                LiveData<TextFieldConfig> nameConfig = null;
                presenterInvalid = ! (presenter == null);
                if (presenterInvalid) {
                    descriptionInvalid = ! (viewModel == null);
                    if (descriptionInvalid) {
                        nameConfig = viewModel.getReportItem();
                        descriptionInvalid = ! (nameConfig == null);
                        if (descriptionInvalid) {
                            description = nameConfig.getValue();
                            descriptionInvalid = ! (description == null);
                            if (descriptionInvalid) {
                                presenter.onEntryClick(description.getTarget());
                            }
                        }
                    }
                }
                break;
            }
            // Id 7 opens the target of the current works-item value.
            case 7: {
                boolean presenterInvalid = false;
                boolean descriptionInvalid = false;
                ParentCenterViewModel viewModel = this.viewModel;
                ParentCenterPresenter presenter = this.presenter;
                TextFieldConfig description = null;
                LiveData<TextFieldConfig> nameConfig = null;
                presenterInvalid = ! (presenter == null);
                if (presenterInvalid) {
                    descriptionInvalid = ! (viewModel == null);
                    if (descriptionInvalid) {
                        nameConfig = viewModel.getWorksItem();
                        descriptionInvalid = ! (nameConfig == null);
                        if (descriptionInvalid) {
                            description = nameConfig.getValue();
                            descriptionInvalid = ! (description == null);
                            if (descriptionInvalid) {
                                presenter.onEntryClick(description.getTarget());
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Passes the lifecycle owner to every child as well, so their LiveData observers start and
     * stop with the same lifecycle as this binding's own.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        headerBinding.setLifecycleOwner(owner);
        itemAccount.setLifecycleOwner(owner);
        itemReport.setLifecycleOwner(owner);
        itemWorks.setLifecycleOwner(owner);
        itemCheckin.setLifecycleOwner(owner);
        itemRecord.setLifecycleOwner(owner);
        itemStudy.setLifecycleOwner(owner);
        itemFeature.setLifecycleOwner(owner);
        itemProfile.setLifecycleOwner(owner);
        itemHelp.setLifecycleOwner(owner);
        itemPlanOne.setLifecycleOwner(owner);
        itemPlanTwo.setLifecycleOwner(owner);
    }

    /**
     * Generic setter used by the binding framework; returns false for any variable id other than
     * viewModel and eventHandler so the caller knows it was not handled.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ParentCenterViewModel) variable);
        } else if (BR.eventHandler == variableId) {
            setEventHandler((ParentCenterPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * One binding pass: snapshot the dirty bits, recompute values only for the bits that are set,
     * write them to the views whose masks match, then run every child's pending bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets new bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The variables are read once into locals, so a setter call during the pass cannot mix two
        // view models in one set of results.
        ParentCenterViewModel viewModel = this.viewModel;
        ParentCenterPresenter presenter = this.presenter;
        TextFieldConfig recordItem = null;
        UserInfoEntity.UserInfoData userInfo;
        float nameTextSize;
        long slipTime;
        TextFieldConfig checkinItem;
        String booksCountText;
        String worksCountText;
        TextFieldConfig profileItem;
        String babyNick;
        String guaidText;
        String babyDescription;
        boolean isVip;
        TextFieldConfig helpItem;
        float readingDimension;
        int compactVisibility;
        TextFieldConfig reportItem;
        TextFieldConfig featureItem;
        BannerBinder.ImageListener bannerListener;
        TextFieldConfig worksItem;
        String reportWeekText;
        TextFieldConfig studyItem;
        TextFieldConfig planOneItem;
        TextFieldConfig accountItem;
        int checkinEntryVisibility;
        int worksBadgeVisibility;
        float containerDimension;
        String babyAvatar;
        int bannerVisibility;
        VipEntity vipInfo;
        TextFieldConfig planTwoItem;
        float dividerDimension;
        int redDotVisibility;
        List<OperationBannerItemEntity> bannerItems;
        int recordVisibility;
        int vipArrowVisibility;
        int readingVisibility;
        // 0x5fff7 covers every LiveData bit except 0x8, plus the view-model and full-rebind bits;
        // if only the presenter changed (0x20000), the whole block is skipped and every value
        // falls back to its default in the final else.
        if ((dirtyFlags & 0x5fff7L) != 0L) {
            // Each mask of the form 0x5XXXX is the source bit plus 0x10000 and 0x40000; for
            // example 0x50001 is true after a help-item change, a new view model or invalidateAll.
            if ((dirtyFlags & 0x50001L) != 0L) {
                LiveData<TextFieldConfig> helpData;
                if (viewModel != null) {
                    helpData = viewModel.getHelpItem();
                } else {
                    helpData = null;
                }
                // Registers the current LiveData in slot 0 so later changes reach onFieldChange
                // with id 0; it replaces whatever was registered in that slot before, which keeps
                // a swapped view model from firing old observers.
                updateLiveDataRegistration(0, helpData);
                if (helpData != null) {
                    helpItem = helpData.getValue();
                } else {
                    helpItem = null;
                }
            } else {
                helpItem = null;
            }
            // The works mask is kept in a local because it is tested again below.
            long worksDirty = dirtyFlags & 0x50002L;
            if (worksDirty != 0L) {
                LiveData<TextFieldConfig> worksData;
                if (viewModel != null) {
                    worksData = viewModel.getWorksItem();
                } else {
                    worksData = null;
                }
                updateLiveDataRegistration(1, worksData);
                if (worksData != null) {
                    worksItem = worksData.getValue();
                } else {
                    worksItem = null;
                }
                boolean worksRequired;
                if (worksItem != null) {
                    worksRequired = worksItem.isRequired();
                } else {
                    worksRequired = false;
                }
                // The extra high bits record the branch chosen, only in the local copy of the
                // flags, never in mDirtyFlags.
                if (worksDirty != 0L) {
                    dirtyFlags |= worksRequired ? 0x400000000L : 0x200000000L;
                }
                // A required works item shows the badge; anything else, including a null item,
                // makes it INVISIBLE, so it keeps its space in the layout.
                if (!worksRequired) {
                    worksBadgeVisibility = View.INVISIBLE;
                } else {
                    worksBadgeVisibility = View.VISIBLE;
                }
            } else {
                worksItem = null;
                worksBadgeVisibility = 0;
            }
            // Feature item: same pattern as help, slot 2.
            if ((dirtyFlags & 0x50004L) != 0L) {
                LiveData<TextFieldConfig> featureData;
                if (viewModel != null) {
                    featureData = viewModel.getFeatureItem();
                } else {
                    featureData = null;
                }
                updateLiveDataRegistration(2, featureData);
                if (featureData != null) {
                    featureItem = featureData.getValue();
                } else {
                    featureItem = null;
                }
            } else {
                featureItem = null;
            }
            // The plan-two item is registered in slot 4 and gated by bit 0x10.
            if ((dirtyFlags & 0x50010L) != 0L) {
                LiveData<TextFieldConfig> planTwoData;
                if (viewModel != null) {
                    planTwoData = viewModel.getPlanTwoItem();
                } else {
                    planTwoData = null;
                }
                updateLiveDataRegistration(4, planTwoData);
                if (planTwoData != null) {
                    planTwoItem = planTwoData.getValue();
                } else {
                    planTwoItem = null;
                }
            } else {
                planTwoItem = null;
            }
            // Profile item in slot 5; its visibility is not set here but from the check-in data in
            // the center block.
            if ((dirtyFlags & 0x50020L) != 0L) {
                LiveData<TextFieldConfig> profileData;
                if (viewModel != null) {
                    profileData = viewModel.getProfileItem();
                } else {
                    profileData = null;
                }
                updateLiveDataRegistration(5, profileData);
                if (profileData != null) {
                    profileItem = profileData.getValue();
                } else {
                    profileItem = null;
                }
            } else {
                profileItem = null;
            }
            // User-info block: one LiveData feeds the baby nick, avatar, formatted id and
            // description, and the header's user.
            if ((dirtyFlags & 0x50040L) != 0L) {
                LiveData<UserInfoEntity.UserInfoData> userData;
                if (viewModel != null) {
                    userData = viewModel.getUserInfo();
                } else {
                    userData = null;
                }
                updateLiveDataRegistration(6, userData);
                if (userData != null) {
                    userInfo = userData.getValue();
                } else {
                    userInfo = null;
                }
                BabiesEntity.BabyEntity curBaby;
                String guaid;
                if (userInfo != null) {
                    curBaby = userInfo.getCurBaby();
                    guaid = userInfo.getGuaid();
                } else {
                    guaid = null;
                    curBaby = null;
                }
                // With no current baby, the nick and avatar are null, while age and gender are
                // still asked of the helper with a null baby.
                if (curBaby != null) {
                    babyNick = curBaby.getNick();
                    babyAvatar = curBaby.getAva();
                } else {
                    babyNick = null;
                    babyAvatar = null;
                }
                // The helper is a shared singleton; the view texts depend on its formatting of
                // gender, age and the id.
                ParentCenterHelper helper = ParentCenterHelper.INSTANCE;
                String babyGender = helper.getBabyGender(curBaby);
                String babyAge = helper.getBabyAge(curBaby);
                guaidText = helper.formatGuaid(guaid);
                // The description is age then gender, joined with one space, e.g. an age text "3"
                // and gender "girl" give "3 girl".
                babyDescription = babyAge + " " + babyGender;
            } else {
                guaidText = null;
                babyDescription = null;
                userInfo = null;
                babyNick = null;
                babyAvatar = null;
            }
            // Report item registered in slot 7 under bit 0x80.
            if ((dirtyFlags & 0x50080L) != 0L) {
                LiveData<TextFieldConfig> reportData;
                if (viewModel != null) {
                    reportData = viewModel.getReportItem();
                } else {
                    reportData = null;
                }
                updateLiveDataRegistration(7, reportData);
                if (reportData != null) {
                    reportItem = reportData.getValue();
                } else {
                    reportItem = null;
                }
            } else {
                reportItem = null;
            }
            // Vip and center data are handled together because the reading visibility and the
            // compact layout depend on both; either bit (0x100 or 0x200) re-registers both slots 8
            // and 9.
            if ((dirtyFlags & 0x50300L) != 0L) {
                LiveData<VipEntity> vipData;
                LiveData<ParenterCenterEntity> centerData;
                if (viewModel != null) {
                    vipData = viewModel.getVipInfo();
                    centerData = viewModel.getParentCenterInfo();
                } else {
                    vipData = null;
                    centerData = null;
                }
                // Both slots are re-registered even if only one source changed, so each keeps
                // observing the current view model's LiveData.
                updateLiveDataRegistration(8, vipData);
                updateLiveDataRegistration(9, centerData);
                if (vipData != null) {
                    vipInfo = vipData.getValue();
                } else {
                    vipInfo = null;
                }
                ParenterCenterEntity centerInfo;
                if (centerData != null) {
                    centerInfo = centerData.getValue();
                } else {
                    centerInfo = null;
                }
                // Vip-only values (name size, container offset, arrows) are recomputed only when
                // the vip bit, view model or full rebind is set, not on a center-only change; the
                // later write at mask 0x50100 follows the same rule.
                long vipDirty = dirtyFlags & 0x50100L;
                if (vipDirty != 0L) {
                    if (vipInfo != null) {
                        isVip = vipInfo.getVip();
                    } else {
                        isVip = false;
                    }
                    // Same mask as the enclosing test, so this branch is always taken; it only
                    // marks which vip branch was chosen in the local flags.
                    if (vipDirty != 0L) {
                        if (isVip) {
                            dirtyFlags |= 0x4000000L | 0x40000000L | 0x100000000L;
                        } else {
                            dirtyFlags |= 0x2000000L | 0x20000000L | 0x80000000L;
                        }
                    }
                    // The name text size switches between two dimension resources, read through
                    // the view's Resources so the pixel value matches the device density.
                    if (isVip) {
                        nameTextSize = nameText.getResources().getDimension(DimenRes.nameSizeVip);
                    } else {
                        nameTextSize = nameText.getResources().getDimension(DimenRes.nameSizeNormal);
                    }
                    // The container offset follows the same vip switch, and the arrows are GONE
                    // (no space kept) for non-vip users.
                    containerDimension = containerLayout.getResources().getDimension(isVip ? DimenRes.containerOffsetVip : DimenRes.containerOffsetNormal);
                    vipArrowVisibility = isVip ? View.VISIBLE : View.GONE;
                } else {
                    containerDimension = 0.0F;
                    nameTextSize = 0.0F;
                    vipArrowVisibility = 0;
                    isVip = false;
                }
                // Reading visibility and the hide decision come from the helper and use both the
                // vip and the center data, either of which may be null.
                ParentCenterHelper helper = ParentCenterHelper.INSTANCE;
                readingVisibility = helper.getReadingVisibility(vipInfo, centerInfo);
                // hideEntries drives a compact layout: account, report and works rows and the
                // divider go GONE, and the reading layout and divider view get compact offsets.
                boolean hideEntries = helper.shouldHideEntries(vipInfo, centerInfo);
                // Always true inside this block; records the hide branch in the local flags.
                if ((dirtyFlags & 0x50300L) != 0L) {
                    if (hideEntries) {
                        dirtyFlags |= 0x1000000L | 0x4000000000L | 0x10000000000L;
                    } else {
                        dirtyFlags |= 0x800000L | 0x2000000000L | 0x8000000000L;
                    }
                }
                // Both offsets use offsetDefault when entries are shown, so only the compact state
                // differs.
                readingDimension = hideEntries ?
                        readingLayout.getResources().getDimension(DimenRes.readingOffsetCompact) :
                        readingLayout.getResources().getDimension(DimenRes.offsetDefault);
                compactVisibility = hideEntries ? View.GONE : View.VISIBLE;
                dividerDimension = hideEntries ?
                        dividerView.getResources().getDimension(DimenRes.dividerOffsetCompact) :
                        dividerView.getResources().getDimension(DimenRes.offsetDefault);
                // Center-only values (stats texts and the record, profile and red-dot visibility)
                // are recomputed on the center bit, view model or full rebind.
                long centerDirty = dirtyFlags & 0x50200L;
                if (centerDirty != 0L) {
                    ParenterCenterEntity.ReadingReport readingReports;
                    ParenterCenterEntity.RecordingWork recordingWorks;
                    ParenterCenterEntity.CheckIn checkin;
                    int nBooks;
                    if (centerInfo != null) {
                        readingReports = centerInfo.getReadingReports();
                        recordingWorks = centerInfo.getRecordingWorks();
                        nBooks = centerInfo.getNBooks();
                        checkin = centerInfo.getCheckin();
                    } else {
                        readingReports = null;
                        recordingWorks = null;
                        checkin = null;
                        nBooks = 0;
                    }
                    // The record row shows only when the helper approves the current center data;
                    // a null centerInfo is passed through to the helper.
                    boolean showRecord = helper.shouldShowRecordEntry(centerInfo);
                    if (centerDirty != 0L) {
                        dirtyFlags |= showRecord ? 0x400000L : 0x200000L;
                    }
                    int nReports;
                    boolean showRedDot;
                    // Missing reading reports count as zero reports and no red dot.
                    if (readingReports != null) {
                        nReports = readingReports.getNReports();
                        showRedDot = readingReports.getShowRedDot();
                    } else {
                        nReports = 0;
                        showRedDot = false;
                    }
                    if ((dirtyFlags & 0x50200L) != 0L) {
                        dirtyFlags |= showRedDot ? 0x1000000000L : 0x800000000L;
                    }
                    int nWorks;
                    if (recordingWorks != null) {
                        nWorks = recordingWorks.getNWorks();
                    } else {
                        nWorks = 0;
                    }
                    // Counts are built from fixed text pieces around the number, e.g. nBooks = 4
                    // gives the prefix "每周4" and then booksCountText "每周4本".
                    String booksPrefix = "每周" + nBooks;
                    // A null check-in object makes the profile row GONE; it is applied to
                    // itemProfile at the center write step.
                    boolean noCheckin = checkin == null;
                    recordVisibility = showRecord ? View.VISIBLE : View.GONE;
                    if ((dirtyFlags & 0x50200L) != 0L) {
                        dirtyFlags |= noCheckin ? 0x10000000L : 0x8000000L;
                    }
                    // With nReports = 3, weekPrefix is "第3" and the final week text is "第3周"; with
                    // no reports it reads "第0周".
                    String weekPrefix = "第" + nReports;
                    redDotVisibility = showRedDot ? View.VISIBLE : View.GONE;
                    // nWorks = 0 (also when recording works is null) gives "0个".
                    worksCountText = nWorks + "个";
                    booksCountText = booksPrefix + "本";
                    checkinEntryVisibility = noCheckin ? View.GONE : View.VISIBLE;
                    reportWeekText = weekPrefix + "周";
                } else {
                    reportWeekText = null;
                    booksCountText = null;
                    worksCountText = null;
                    redDotVisibility = 0;
                    recordVisibility = 0;
                    checkinEntryVisibility = 0;
                }
            } else {
                reportWeekText = null;
                booksCountText = null;
                worksCountText = null;
                vipInfo = null;
                redDotVisibility = 0;
                recordVisibility = 0;
                checkinEntryVisibility = 0;
                containerDimension = 0.0F;
                nameTextSize = 0.0F;
                vipArrowVisibility = 0;
                isVip = false;
                readingVisibility = 0;
                readingDimension = 0.0F;
                compactVisibility = 0;
                dividerDimension = 0.0F;
            }
            // Banner block: listener, slip time and item list come from the view model and its
            // banner LiveData in slot 10.
            long bannerDirty = dirtyFlags & 0x50400L;
            if (bannerDirty != 0L) {
                LiveData<OperationBannerEntity> bannerData;
                if (viewModel != null) {
                    bannerListener = viewModel.getBannerListener();
                    bannerData = viewModel.getBannerInfo();
                } else {
                    bannerData = null;
                    bannerListener = null;
                }
                updateLiveDataRegistration(10, bannerData);
                OperationBannerEntity bannerInfo;
                if (bannerData != null) {
                    bannerInfo = bannerData.getValue();
                } else {
                    bannerInfo = null;
                }
                if (bannerInfo != null) {
                    slipTime = bannerInfo.getSlipTimeMs();
                    bannerItems = bannerInfo.getContents();
                } else {
                    bannerItems = null;
                    slipTime = 0L;
                }
                // A null or empty content list counts as no banners, e.g. a null list gives size
                // 0, noBanners is true and the banner view becomes GONE.
                boolean noBanners = (bannerItems != null ? bannerItems.size() : 0) == 0;
                if (bannerDirty != 0L) {
                    dirtyFlags |= noBanners ? 0x100000L : 0x80000L;
                }
                // The banner view is only hidden; BannerBinder.bind is still called below with the
                // null or empty list.
                bannerVisibility = noBanners ? View.GONE : View.VISIBLE;
            } else {
                bannerItems = null;
                bannerListener = null;
                bannerVisibility = 0;
                slipTime = 0L;
            }
            // The account item is registered in slot 11 and gated by bit 0x800.
            if ((dirtyFlags & 0x50800L) != 0L) {
                LiveData<TextFieldConfig> accountData;
                if (viewModel != null) {
                    accountData = viewModel.getAccountItem();
                } else {
                    accountData = null;
                }
                updateLiveDataRegistration(11, accountData);
                if (accountData != null) {
                    accountItem = accountData.getValue();
                } else {
                    accountItem = null;
                }
            } else {
                accountItem = null;
            }
            // Study item, slot 12, bit 0x1000.
            if ((dirtyFlags & 0x51000L) != 0L) {
                LiveData<TextFieldConfig> studyData;
                if (viewModel != null) {
                    studyData = viewModel.getStudyItem();
                } else {
                    studyData = null;
                }
                updateLiveDataRegistration(12, studyData);
                if (studyData != null) {
                    studyItem = studyData.getValue();
                } else {
                    studyItem = null;
                }
            } else {
                studyItem = null;
            }
            // Plan-one item, slot 13, bit 0x2000.
            if ((dirtyFlags & 0x52000L) != 0L) {
                LiveData<TextFieldConfig> planOneData;
                if (viewModel != null) {
                    planOneData = viewModel.getPlanOneItem();
                } else {
                    planOneData = null;
                }
                updateLiveDataRegistration(13, planOneData);
                if (planOneData != null) {
                    planOneItem = planOneData.getValue();
                } else {
                    planOneItem = null;
                }
            } else {
                planOneItem = null;
            }
            // Check-in item, slot 14, bit 0x4000.
            if ((dirtyFlags & 0x54000L) != 0L) {
                LiveData<TextFieldConfig> checkinData;
                if (viewModel != null) {
                    checkinData = viewModel.getCheckinItem();
                } else {
                    checkinData = null;
                }
                updateLiveDataRegistration(14, checkinData);
                if (checkinData != null) {
                    checkinItem = checkinData.getValue();
                } else {
                    checkinItem = null;
                }
            } else {
                checkinItem = null;
            }
            // Record item, slot 15, bit 0x8000; recordItem was declared as null, so no else branch
            // is needed when the mask or the LiveData is absent.
            if ((dirtyFlags & 0x58000L) != 0L) {
                LiveData<TextFieldConfig> recordData;
                if (viewModel != null) {
                    recordData = viewModel.getRecordItem();
                } else {
                    recordData = null;
                }
                updateLiveDataRegistration(15, recordData);
                if (recordData != null) {
                    recordItem = recordData.getValue();
                }
            }
        } else {
            // Defaults for a pass with none of the value bits set; none of the writes below that
            // read these defaults run in that case, because their masks need the same bits.
            vipInfo = null;
            babyDescription = null;
            babyNick = null;
            guaidText = null;
            userInfo = null;
            planTwoItem = null;
            babyAvatar = null;
            bannerItems = null;
            bannerListener = null;
            planOneItem = null;
            accountItem = null;
            reportItem = null;
            worksItem = null;
            checkinItem = null;
            reportWeekText = null;
            worksCountText = null;
            booksCountText = null;
            recordItem = null;
            studyItem = null;
            featureItem = null;
            profileItem = null;
            helpItem = null;
            readingDimension = 0.0F;
            compactVisibility = 0;
            readingVisibility = 0;
            isVip = false;
            vipArrowVisibility = 0;
            nameTextSize = 0.0F;
            bannerVisibility = 0;
            containerDimension = 0.0F;
            redDotVisibility = 0;
            checkinEntryVisibility = 0;
            recordVisibility = 0;
            worksBadgeVisibility = 0;
            dividerDimension = 0.0F;
            slipTime = 0L;
        }
        // The presenter is pushed on a presenter change or a full rebind, but not on a view-model
        // change.
        long eventHandlerDirty = dirtyFlags & 0x60000L;
        long userDirty = dirtyFlags & 0x50040L;
        // The placeholder drawable is chosen only when user data is being written; otherwise it
        // stays 0 and is not used.
        int avatarPlaceholder = userDirty != 0L ? DrawableRes.avatarPlaceholder : 0;
        // The user write step sets the title, avatar, name, footer id text and header user
        // together, so they never show data from different users.
        if (userDirty != 0L) {
            TextBindingAdapter.setText(titleView, babyDescription);
            // The avatar URL may be null when no baby is set; the placeholder id is passed so the
            // adapter has an image to show.
            CommonBindingAdapters.loadImage(avatarImage, babyAvatar, avatarPlaceholder, 0.0F, null, null);
            TextBindingAdapter.setText(nameText, babyNick);
            TextBindingAdapter.setText(footerText, guaidText);
            headerBinding.setUser(userInfo);
        }
        // Listeners never change after construction, so they are attached only on a full rebind;
        // the view-to-id pairs here decide which handleClick case each view triggers.
        if ((0x40000L & dirtyFlags) != 0L) {
            contentLayout.setOnClickListener(openVipListener);
            arrowImage.setOnClickListener(editNameListener);
            vipLayout.setOnClickListener(openBabyListener);
            babyLayout.setOnClickListener(openHelpListener);
            listLayout.setOnClickListener(openSettingsListener);
            footerLayout.setOnClickListener(openReportListener);
            footerText.setOnClickListener(copyIdListener);
        }
        // Vip styling applies to the name size, the container style and offset, both arrows and
        // the header's vip entity.
        if ((dirtyFlags & 0x50100L) != 0L) {
            DimensionBindingAdapter.setTextSize(nameText, nameTextSize);
            CommonBindingAdapters.setVipStyle(containerLayout, isVip);
            CommonBindingAdapters.setLayoutDimension(containerLayout, containerDimension);
            arrowLeft.setVisibility(vipArrowVisibility);
            arrowRight.setVisibility(vipArrowVisibility);
            headerBinding.setVip(vipInfo);
        }
        // Visibility is set before the banner is bound, so an empty banner is hidden when its
        // content is applied.
        if ((dirtyFlags & 0x50400L) != 0L) {
            bannerView.setVisibility(bannerVisibility);
            // The fixed numeric arguments are passed as they are; only the slip time, items and
            // listener vary with the data.
            BannerBinder.bind(bannerView, 5, -1711276033, -1, 6, null, slipTime, bannerItems, bannerListener);
        }
        // Compact-layout writes run on the combined vip/center mask, matching where
        // compactVisibility and the offsets were computed.
        if ((dirtyFlags & 0x50300L) != 0L) {
            itemAccount.getRoot().setVisibility(compactVisibility);
            itemReport.getRoot().setVisibility(compactVisibility);
            itemWorks.getRoot().setVisibility(compactVisibility);
            CommonBindingAdapters.setLayoutDimension(readingLayout, readingDimension);
            CommonBindingAdapters.setViewVisibility(readingLayout, readingVisibility);
            divider.setVisibility(compactVisibility);
            CommonBindingAdapters.setLayoutDimension(dividerView, dividerDimension);
        }
        // Each child gets the same presenter, so clicks inside rows reach the same handler as
        // clicks here.
        if (eventHandlerDirty != 0L) {
            itemAccount.setEventHandler(presenter);
            itemPlanOne.setEventHandler(presenter);
            itemPlanTwo.setEventHandler(presenter);
            itemReport.setEventHandler(presenter);
            itemWorks.setEventHandler(presenter);
            itemCheckin.setEventHandler(presenter);
            itemRecord.setEventHandler(presenter);
            itemStudy.setEventHandler(presenter);
            itemFeature.setEventHandler(presenter);
            itemProfile.setEventHandler(presenter);
            itemHelp.setEventHandler(presenter);
            headerBinding.setEventHandler(presenter);
        }
        // Each row gets its TextFieldConfig only when its own slot, the view model or a full
        // rebind is dirty, so unrelated updates leave the other rows alone.
        if ((0x50800L & dirtyFlags) != 0L) {
            itemAccount.setItem(accountItem);
        }
        if ((0x52000L & dirtyFlags) != 0L) {
            itemPlanOne.setItem(planOneItem);
        }
        if ((dirtyFlags & 0x50010L) != 0L) {
            itemPlanTwo.setItem(planTwoItem);
        }
        if ((0x50080L & dirtyFlags) != 0L) {
            itemReport.setItem(reportItem);
        }
        // The works row and the vip badge visibility share the works bit, because the badge
        // depends on the works item's required flag.
        if ((dirtyFlags & 0x50002L) != 0L) {
            itemWorks.setItem(worksItem);
            CommonBindingAdapters.setViewVisibility(vipBadge, worksBadgeVisibility);
        }
        if ((0x54000L & dirtyFlags) != 0L) {
            itemCheckin.setItem(checkinItem);
        }
        // Center data sets the record and profile row visibility and the three stats texts in one
        // step.
        if ((dirtyFlags & 0x50200L) != 0L) {
            itemRecord.getRoot().setVisibility(recordVisibility);
            // The profile row's visibility comes from the check-in presence in the center data,
            // not from the profile item.
            itemProfile.getRoot().setVisibility(checkinEntryVisibility);
            TextBindingAdapter.setText(weekText, reportWeekText);
            redDotView.setVisibility(redDotVisibility);
            TextBindingAdapter.setText(worksText, worksCountText);
            TextBindingAdapter.setText(booksText, booksCountText);
        }
        // The record row's item and its visibility are set in separate steps with different masks,
        // so either can change without the other.
        if ((0x58000L & dirtyFlags) != 0L) {
            itemRecord.setItem(recordItem);
        }
        if ((0x51000L & dirtyFlags) != 0L) {
            itemStudy.setItem(studyItem);
        }
        if ((dirtyFlags & 0x50004L) != 0L) {
            itemFeature.setItem(featureItem);
        }
        if ((dirtyFlags & 0x50020L) != 0L) {
            itemProfile.setItem(profileItem);
        }
        if ((dirtyFlags & 0x50001L) != 0L) {
            itemHelp.setItem(helpItem);
        }
        // Children are bound last, after this pass has pushed their variables, so each child sees
        // the values set above in the same frame.
        ViewDataBinding.executeBindingsOn(headerBinding);
        ViewDataBinding.executeBindingsOn(itemAccount);
        ViewDataBinding.executeBindingsOn(itemReport);
        ViewDataBinding.executeBindingsOn(itemWorks);
        ViewDataBinding.executeBindingsOn(itemCheckin);
        ViewDataBinding.executeBindingsOn(itemRecord);
        ViewDataBinding.executeBindingsOn(itemStudy);
        ViewDataBinding.executeBindingsOn(itemFeature);
        ViewDataBinding.executeBindingsOn(itemProfile);
        ViewDataBinding.executeBindingsOn(itemHelp);
        ViewDataBinding.executeBindingsOn(itemPlanOne);
        ViewDataBinding.executeBindingsOn(itemPlanTwo);
    }
}
