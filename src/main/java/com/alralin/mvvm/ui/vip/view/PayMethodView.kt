/*
 * Lets the user pick one of three payment methods, numbered 1 to 3 as documented on checkType, and
 * for method 3 a bank card from a list. checkType and styleType are shared state: each click
 * handler or setter changes checkType, calls setCheckPayMethod to redraw, then reports the choice
 * through onCheckPayMethodListener. setCheckPayMethod first clears all three rows through
 * reSetCheck. The listener receives a card model only for method 3. The list's last row is an
 * appended blank entry, and clicking it goes to onAddCardListener instead of selecting anything.
 */
package com.alralin.mvvm.ui.vip.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calrolix.lib_core.extension.safeGet
import com.alralin.mvvm.adapter.vip.BankCardAdapter
import com.alralin.mvvm.model.response.BindBankCardInfoModel
import com.normedex.gxsewl.R

/**
 * 会员中心-支付方式
 */
class PayMethodView : LinearLayout {

    private var layoutAlipay: LinearLayout? = null
    private var ivCheckAlipay: ImageView? = null
    private var layoutPayWx: LinearLayout? = null
    private var ivCheckWx: ImageView? = null
    private var layoutBankCard: LinearLayout? = null
    private var ivCheckBankCard: ImageView? = null
    private var rvBankCard: RecyclerView? = null

    private var rootView : View? =null

    /**
     * 1-支付宝（默认） 2-微信 3-银行卡
     */
    private var checkType=1
    /**
     * Created with null data in initRecycleBankCard and filled later by setBankCardList.
     */
    private var bankCardAdapter: BankCardAdapter?=null
    // 选中样式 1-金币会员 2-星钻会员
    private var styleType=1
    /**
     * Nothing shown here changes this value, so setBankCardList checks row 0.
     */
    private var defaultPosition =0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_pay_method_view, this, false)
        addView(rootView)
        initView(rootView)
        initRecycleBankCard()
        initViewListener()

    }

    private fun initView(rootView: View?) {
        layoutAlipay = rootView?.findViewById(R.id.layout_alipay)
        ivCheckAlipay = rootView?.findViewById(R.id.iv_check_alipay)
        layoutPayWx = rootView?.findViewById(R.id.layout_pay_wx)
        ivCheckWx = rootView?.findViewById(R.id.iv_check_wx)
        layoutBankCard = rootView?.findViewById(R.id.layout_bank_card)
        ivCheckBankCard = rootView?.findViewById(R.id.iv_check_bank)
        rvBankCard = rootView?.findViewById(R.id.rv_bank_card)
    }

    private fun initRecycleBankCard() {
        val layoutManager = LinearLayoutManager(context)
        bankCardAdapter = BankCardAdapter(null)

        rvBankCard?.layoutManager = layoutManager
        rvBankCard?.adapter = bankCardAdapter

        // The last index is the appended add-card row. With two cards plus that row, size is 3, so
        // position 2 calls onAddCardListener and returns without touching checkType, while
        // positions 0 and 1 select a card.
        bankCardAdapter?.setOnItemClickListener { _, _, position ->
            if (position == (bankCardAdapter?.data?.size ?: 0) - 1) {
                onAddCardListener?.invoke()
                return@setOnItemClickListener
            }
            checkType=3
            // For method 3, setCheckPayMethod checks row 0 in the adapter, so the
            // setCheckedPosition call below must come after it to move the check to the clicked
            // row.
            setCheckPayMethod()
            val model = bankCardAdapter?.data?.safeGet(position)
            bankCardAdapter?.setCheckedPosition(position,styleType)
            onCheckPayMethodListener?.invoke(checkType,model)
        }
    }

    /**
     * Appends a blank BindBankCardInfoModel as the trailing add-card row, which changes the
     * caller's own list. A null list adds nothing and passes null to setList. The method reports
     * the current checkType with the first row: that row is the first real card, or the blank
     * entry if no cards were given. It does not call setCheckPayMethod, so the row highlights stay
     * as they were.
     */
    fun setBankCardList(list:MutableList<BindBankCardInfoModel>?){
        list?.add(BindBankCardInfoModel())
        bankCardAdapter?.setList(list)
        val model = bankCardAdapter?.data?.safeGet(0)
        bankCardAdapter?.setCheckedPosition(defaultPosition,styleType)
        onCheckPayMethodListener?.invoke(checkType,model)

    }

    /**
     * Receives checkType and a card model, where the model is null for methods 1 and 2.
     */
    var onCheckPayMethodListener: ((Int,BindBankCardInfoModel?) -> Unit)? = null

    /**
     * 1-金币 2-星钻
     */
    fun setStyleType(type:Int){
        // Switches the selection to the bank card method whatever was chosen before, redraws with
        // the new style and reports the first row.
        styleType=type
        // 重新设置
        checkType=3
        setCheckPayMethod()
        val model = bankCardAdapter?.data?.safeGet(0)
        onCheckPayMethodListener?.invoke(checkType,model)
    }

    private fun initViewListener() {
        layoutAlipay?.setOnClickListener {
            checkType=1
            setCheckPayMethod()
            onCheckPayMethodListener?.invoke(checkType,null)
        }

        layoutPayWx?.setOnClickListener {
            checkType=2
            setCheckPayMethod()
            onCheckPayMethodListener?.invoke(checkType,null)

        }

        layoutBankCard?.setOnClickListener {
            checkType=3
            setCheckPayMethod()
            // Reports the first row, the same row that setCheckPayMethod marks as checked for
            // method 3.
            val model = bankCardAdapter?.data?.safeGet(0)
            onCheckPayMethodListener?.invoke(checkType,model)

        }
    }

    /**
     * Methods 1 and 2 hide the card list and pass -1 to the adapter so that no card appears
     * checked. Method 3 shows the list and checks row 0. styleType only picks the check icon, and
     * a value other than 1 or 2 leaves the chosen row as reSetCheck left it. A checkType outside 1
     * to 3 leaves all rows cleared.
     */
    private fun setCheckPayMethod() {
        reSetCheck()
        when(checkType){
            // 支付宝（默认）
            1->{
                rvBankCard?.visibility=View.GONE
                bankCardAdapter?.setCheckedPosition(-1,styleType)
                when(styleType){
                    1->{
                        layoutAlipay?.setBackgroundResource(R.drawable.shape_5p_000000_000000_14dp)
                        // 设置icon
                        ivCheckAlipay?.setImageResource(R.drawable.ic_pay_method_checked_gold)
                    }
                    2->{
                        layoutAlipay?.setBackgroundResource(R.drawable.shape_5p_000000_000000_14dp)
                        // 设置icon
                        ivCheckAlipay?.setImageResource(R.drawable.ic_pay_method_checked_xingzuan)
                    }
                }
            }
            2->{
                rvBankCard?.visibility=View.GONE
                bankCardAdapter?.setCheckedPosition(-1,styleType)
                when(styleType){
                    1->{
                        layoutPayWx?.setBackgroundResource(R.drawable.shape_5p_000000_000000_14dp)
                        // 设置icon
                        ivCheckWx?.setImageResource(R.drawable.ic_pay_method_checked_gold)
                    }
                    2->{
                        layoutPayWx?.setBackgroundResource(R.drawable.shape_5p_000000_000000_14dp)
                        // 设置icon
                        ivCheckWx?.setImageResource(R.drawable.ic_pay_method_checked_xingzuan)
                    }
                }
            }
            3->{
                rvBankCard?.visibility=View.VISIBLE
                bankCardAdapter?.setCheckedPosition(0,styleType)
                when(styleType){
                    1->{
                        layoutBankCard?.setBackgroundResource(R.drawable.shape_5p_000000_000000_14dp)
                        // 设置icon
                        ivCheckBankCard?.setImageResource(R.drawable.ic_pay_method_checked_gold)
                    }
                    2->{
                        layoutBankCard?.setBackgroundResource(R.drawable.shape_5p_000000_000000_14dp)
                        // 设置icon
                        ivCheckBankCard?.setImageResource(R.drawable.ic_pay_method_checked_xingzuan)
                    }
                }
            }
        }
    }

    /**
     * Clears all three rows, so only the row chosen in setCheckPayMethod ends up highlighted.
     */
    private fun reSetCheck(){
        layoutAlipay?.setBackgroundResource(R.drawable.shape_transparent_14dp)
        ivCheckAlipay?.setImageResource(R.drawable.ic_pay_method_uncheck)
        layoutPayWx?.setBackgroundResource(R.drawable.shape_transparent_14dp)
        ivCheckWx?.setImageResource(R.drawable.ic_pay_method_uncheck)
        layoutBankCard?.setBackgroundResource(R.drawable.shape_transparent_14dp)
        ivCheckBankCard?.setImageResource(R.drawable.ic_pay_method_uncheck)
    }

    /**
     * Fills the adapter with two fixed cards and a trailing row, the same shape that
     * setBankCardList builds.
     */
    private fun showTestData(){
        val list = ArrayList<BindBankCardInfoModel>()
        list.add(BindBankCardInfoModel("招商银行储蓄卡","35643564"))
        list.add(BindBankCardInfoModel("中国工商银行储蓄卡","53865386"))
        list.add(BindBankCardInfoModel("添加银行卡"))
        bankCardAdapter?.setList(list)
    }

    /**
     * Invoked in place of a selection when the trailing add-card row is clicked.
     */
    var onAddCardListener: (() -> Unit)? = null

}
