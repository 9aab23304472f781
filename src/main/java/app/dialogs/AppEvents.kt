/*
 * Logs profile editing, book detail view and child lock events. Each one fills one sub-message of
 * a new protobuf Event builder and passes it to GuaReadingLogger.logProtoEvent. Callers supply
 * already-formatted strings, such as "True"/"False" results and source keys. Only the book detail
 * method fills in a default or converts a value.
 */
package app.dialogs

import app.analytics2.GuaReadingLogger
import app.analytics2.toString
import com.alvetro.library.coremodel.http.data.BookDetailViewAmpBean
import com.alvetro.reading.proto.EventOuterClass

object  AppEvents {

    /**
     *
     * @param source String :("Baby":宝宝信息；"Parent":家长信息)
     */
    fun logEditBaby(source:String){
        GuaReadingLogger.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
            //宝宝或家长的编辑成功
            editBabyBuilder.apply {
                this.source = source
            }
        })
    }

    /**
     *
     * @param source String ("Baby":宝宝信息；"Parent":家长信息)
     * @param hasPic String ("True" or "False")
     */
    fun logInfoSaveSuccess(source:String,hasPic:String){
        GuaReadingLogger.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
            //宝宝或家长的编辑成功
            infoSaveSuccessBuilder.apply {
                this.source = source
                // hasPic is passed through unchecked, so the caller must send "True" or "False"
                // itself.
                this.picture  = hasPic
            }
        })
    }

    /**
     *
     * @param source String
     */
    fun logBookDetailView(source: String?, bookDetailViewAmpBean: BookDetailViewAmpBean){
        // Copies the bean's fields one-to-one onto the book detail sub-message; only source and
        // bookFree are transformed.
        GuaReadingLogger.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
            bookDetailViewBuilder.apply {
                this.level = bookDetailViewAmpBean.bookLevel
                // A null source is recorded as "NA" rather than left unset.
                this.source = source ?: "NA"
                this.status = bookDetailViewAmpBean.bookStatus
                this.bookID = bookDetailViewAmpBean.bookId
                this.bookInfo = bookDetailViewAmpBean.bookInfo
                this.wordNum = bookDetailViewAmpBean.wordNum
                this.wordSetNum = bookDetailViewAmpBean.wordSetNum
                this.lexile = bookDetailViewAmpBean.lexile
                // Uses the Boolean? extension from analytics2, so true gives "True" and both false
                // and null give "False".
                this.isFree = bookDetailViewAmpBean.bookFree.toString
                this.favoritesStatus = bookDetailViewAmpBean.favoritesStatus
                this.listenStatus = bookDetailViewAmpBean.listenStatus
                this.recordStatus = bookDetailViewAmpBean.recordStatus
                this.exerciseStatus = bookDetailViewAmpBean.exerciseStatus
                this.previewStatus = bookDetailViewAmpBean.previewStatus
                this.wordGameStatus = bookDetailViewAmpBean.wordGameStatus
                this.ebookStatus = bookDetailViewAmpBean.ebookStatus
            }
        })
    }



    /**
     * 弹出儿童锁的界面
     * @param source String source("Menu":菜单栏；"Setting":设置页)
     * @param pattern String ("Model","VerticalModel")
     */
    fun logChildLockDialog(source: String,pattern:String){
        GuaReadingLogger.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
            childLockDialogBuilder.apply {
                this.source = source
                this.pattern = pattern
            }
        })
    }

    /**
     * 弹出儿童锁的界面结果
     * @param source String source("Menu":菜单栏；"Setting":设置页)
     * @param result String  ( "True":验证通过,"False":验证失败 ）
     * @param pattern String ("Model","VerticalModel")
     */
    fun logChildLockResult(source:String,result:String,pattern:String){
        // Sends the same source and pattern fields as logChildLockDialog, plus the result.
        GuaReadingLogger.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
            childLockResultBuilder.apply {
                this.source = source
                this.result = result
                this.pattern = pattern
            }
        })
    }

}
