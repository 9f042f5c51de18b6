/*
 * Holds one purchase order row for MyBatis-Plus. The class-level table mapping and the per-field
 * column annotations let the framework's generated SQL read and write the persistent fields, while
 * the drug list is carried only in memory beside them. Callers fill the fields through the
 * setters. Every field, including the drug list, takes part in value-based equals, hashCode and
 * toString, so two instances are equal only when all fields match, not merely their order id.
 */
package com.eltavel.sys.api.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.eltavel.sys.api.model.drug.SysDrugEntity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * MyBatis-Plus maps this class to the purchase_order table, and each persisted field names its
 * column explicitly, so renaming a Java field leaves the SQL unchanged while changing a column
 * value does not.
 */
@TableName(value = "purchase_order")
public class PurchaseOrderEntity implements Serializable {

    /**
     * A fixed serial version lets Java deserialization keep accepting streams across compatible
     * field changes; the drug list's elements must themselves be serializable for a populated
     * entity to serialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Primary key backed by the database's auto-increment column (IdType.AUTO), so it stays null
     * on a new entity until the database assigns it on insert.
     */
    @TableField(value = "orderid")
    @TableId(value = "orderid", type = IdType.AUTO)
    private Integer orderid;
    /*业务来源（0云协议, 1下级, 2源头**/
    @TableField(value = "ywly")
    private Integer ywly;
    /*客户id**/
    @TableField(value = "customid")
    private Integer customid;
    /*供应商id**/
    @TableField(value = "salerid")
    private Integer salerid;
    /*联系人id**/
    @TableField(value = "operatorid")
    private Integer operatorid;
    /*联系人名字**/
    @TableField(value = "operator_name")
    private String operatorName;
    /*结算方式**/
    @TableField(value = "stsetid")
    private Integer stsetid;
    /*销售模式**/
    @TableField(value = "samode")
    private Integer samode;
    /*固定模式**/
    @TableField(value = "fixmode")
    private Integer fixmode;
    /*有无发票**/
    @TableField(value = "invtype")
    private Integer invtype;
    /*结算方式**/
    @TableField(value = "settletypeid")
    private Integer settletypeid;
    /*发货方式**/
    @TableField(value = "delivermethod")
    private Integer delivermethod;
    /*订单备注**/
    @TableField(value = "memo")
    private String memo;
    /*商品id**/
    @TableField(value = "entryid")
    private Integer entryid;
    /*订单号**/
    @TableField(value = "orderno")
    private String orderno;
    /*店铺编码**/
    @TableField(value = "shopcode")
    private String shopcode;
    /*店铺名**/
    @TableField(value = "shopname")
    private String shopname;
    /*付款时间**/
    @TableField(value = "paytime")
    private Date paytime;
    /*省**/
    @TableField(value = "province")
    private String province;
    /*市**/
    @TableField(value = "city")
    private String city;
    /*县**/
    @TableField(value = "country")
    private String country;
    /*收货人**/
    @TableField(value = "receiver")
    private String receiver;
    /*邮寄地址**/
    @TableField(value = "address")
    private String address;
    /*手机**/
    @TableField(value = "phone")
    private String phone;
    /*租户编码**/
    @TableField(value = "tenant_id")
    private Integer tenantId;
    /*创建时间**/
    @TableField(value = "create_time")
    private Date createTime;
    /*商品推送**/
    @TableField(value = "push_flag")
    private String pushFlag;
    /*商品信息**/
    @TableField(exist = false)
    private List<SysDrugEntity> drugList;
    /*订单类型**/
    @TableField(value = "back_flag")
    private String backFlag;
    /*出入库(1:出库，2：入库，3：全部，-1：半入库)**/
    @TableField(value = "in_flag")
    private String inFlag;
    /*流程状态*/
    @TableField(value = "status")
    private String status;

    /**
     * Returns null for an entity that has not been inserted or loaded yet, so callers that unbox
     * it to int must check it first.
     */
    public Integer getOrderid() {
        return orderid;
    }

    /**
     * The source code is a nullable Integer; unboxing a null into an int comparison throws
     * NullPointerException, so compare with Integer.valueOf(0).equals(getYwly()) and similar
     * instead.
     */
    public Integer getYwly() {
        return ywly;
    }

    public Integer getCustomid() {
        return customid;
    }

    public Integer getSalerid() {
        return salerid;
    }

    public Integer getOperatorid() {
        return operatorid;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public Integer getStsetid() {
        return stsetid;
    }

    public Integer getSamode() {
        return samode;
    }

    public Integer getFixmode() {
        return fixmode;
    }

    public Integer getInvtype() {
        return invtype;
    }

    public Integer getSettletypeid() {
        return settletypeid;
    }

    public Integer getDelivermethod() {
        return delivermethod;
    }

    public String getMemo() {
        return memo;
    }

    public Integer getEntryid() {
        return entryid;
    }

    /**
     * The order number is a String kept apart from the numeric orderid key; equality of two
     * entities depends on both, as it does on every other field.
     */
    public String getOrderno() {
        return orderno;
    }

    public String getShopcode() {
        return shopcode;
    }

    public String getShopname() {
        return shopname;
    }

    public Date getPaytime() {
        return paytime;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * The tenant code is stored as an ordinary nullable column here, and nothing in this class
     * filters by it.
     */
    public Integer getTenantId() {
        return tenantId;
    }

    /**
     * Returns the stored Date object itself, so mutating it changes this entity and its hash code.
     */
    public Date getCreateTime() {
        return createTime;
    }

    /**
     * The push flag is a String, so callers compare it with equals rather than ==.
     */
    public String getPushFlag() {
        return pushFlag;
    }

    /**
     * The drug list is marked exist = false, so MyBatis-Plus neither selects nor writes it. It
     * stays null after a query until code sets it, and the returned list is the same instance, so
     * adding to it changes this entity.
     */
    public List<SysDrugEntity> getDrugList() {
        return drugList;
    }

    public String getBackFlag() {
        return backFlag;
    }

    /**
     * The stock-direction flag is a String, so the half-inbound case must be matched as the text
     * "-1" and the outbound case as "1", not as numbers.
     */
    public String getInFlag() {
        return inFlag;
    }

    /**
     * The process status is free text, and no set of allowed values is enforced here.
     */
    public String getStatus() {
        return status;
    }

    /**
     * Changing the id, or any other field, after the entity is placed in a HashSet or used as a
     * HashMap key changes its hash code and makes it unreachable there.
     */
    public void setOrderid(Integer orderid) {
        this.orderid = orderid;
    }

    public void setYwly(Integer ywly) {
        this.ywly = ywly;
    }

    public void setCustomid(Integer customid) {
        this.customid = customid;
    }

    public void setSalerid(Integer salerid) {
        this.salerid = salerid;
    }

    public void setOperatorid(Integer operatorid) {
        this.operatorid = operatorid;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setStsetid(Integer stsetid) {
        this.stsetid = stsetid;
    }

    public void setSamode(Integer samode) {
        this.samode = samode;
    }

    public void setFixmode(Integer fixmode) {
        this.fixmode = fixmode;
    }

    public void setInvtype(Integer invtype) {
        this.invtype = invtype;
    }

    public void setSettletypeid(Integer settletypeid) {
        this.settletypeid = settletypeid;
    }

    public void setDelivermethod(Integer delivermethod) {
        this.delivermethod = delivermethod;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setEntryid(Integer entryid) {
        this.entryid = entryid;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public void setShopcode(String shopcode) {
        this.shopcode = shopcode;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    /**
     * Stores the caller's Date reference without copying it, so later changes to that Date show
     * through this entity.
     */
    public void setPaytime(Date paytime) {
        this.paytime = paytime;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setPushFlag(String pushFlag) {
        this.pushFlag = pushFlag;
    }

    /**
     * Keeps the caller's list reference; because the list is not a column, loading and saving the
     * drugs it holds falls to the calling code.
     */
    public void setDrugList(List<SysDrugEntity> drugList) {
        this.drugList = drugList;
    }

    public void setBackFlag(String backFlag) {
        this.backFlag = backFlag;
    }

    /**
     * Accepts any String; values other than those listed in the field's comment are stored
     * unchanged.
     */
    public void setInFlag(String inFlag) {
        this.inFlag = inFlag;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Compares every field one by one in declaration order and returns false at the first
     * mismatch, so two orders with the same orderid but different memo text are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // The instanceof test also rejects null, since null is not an instance of any type.
        if (!(o instanceof PurchaseOrderEntity)) return false;
        PurchaseOrderEntity other = (PurchaseOrderEntity) o;
        // Asking the other object's canEqual lets a subclass that overrides it refuse equality
        // with a plain PurchaseOrderEntity, which keeps equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        Object this$orderid = this.getOrderid();
        Object other$orderid = other.getOrderid();
        // Null-safe check: two nulls match, a null and a non-null differ, and otherwise
        // Integer.equals decides, so orderid 5 equals orderid 5 even when the two are distinct
        // Integer objects.
        if (this$orderid == null ? other$orderid != null : !this$orderid.equals(other$orderid)) return false;
        Object this$ywly = this.getYwly();
        Object other$ywly = other.getYwly();
        if (this$ywly == null ? other$ywly != null : !this$ywly.equals(other$ywly)) return false;
        Object this$customid = this.getCustomid();
        Object other$customid = other.getCustomid();
        if (this$customid == null ? other$customid != null : !this$customid.equals(other$customid)) return false;
        Object this$salerid = this.getSalerid();
        Object other$salerid = other.getSalerid();
        if (this$salerid == null ? other$salerid != null : !this$salerid.equals(other$salerid)) return false;
        Object this$operatorid = this.getOperatorid();
        Object other$operatorid = other.getOperatorid();
        if (this$operatorid == null ? other$operatorid != null : !this$operatorid.equals(other$operatorid))
            return false;
        Object this$operatorName = this.getOperatorName();
        Object other$operatorName = other.getOperatorName();
        if (this$operatorName == null ? other$operatorName != null : !this$operatorName.equals(other$operatorName))
            return false;
        Object this$stsetid = this.getStsetid();
        Object other$stsetid = other.getStsetid();
        if (this$stsetid == null ? other$stsetid != null : !this$stsetid.equals(other$stsetid)) return false;
        Object this$samode = this.getSamode();
        Object other$samode = other.getSamode();
        if (this$samode == null ? other$samode != null : !this$samode.equals(other$samode)) return false;
        Object this$fixmode = this.getFixmode();
        Object other$fixmode = other.getFixmode();
        if (this$fixmode == null ? other$fixmode != null : !this$fixmode.equals(other$fixmode)) return false;
        Object this$invtype = this.getInvtype();
        Object other$invtype = other.getInvtype();
        if (this$invtype == null ? other$invtype != null : !this$invtype.equals(other$invtype)) return false;
        Object this$settletypeid = this.getSettletypeid();
        Object other$settletypeid = other.getSettletypeid();
        if (this$settletypeid == null ? other$settletypeid != null : !this$settletypeid.equals(other$settletypeid))
            return false;
        Object this$delivermethod = this.getDelivermethod();
        Object other$delivermethod = other.getDelivermethod();
        if (this$delivermethod == null ? other$delivermethod != null : !this$delivermethod.equals(other$delivermethod))
            return false;
        Object this$memo = this.getMemo();
        Object other$memo = other.getMemo();
        if (this$memo == null ? other$memo != null : !this$memo.equals(other$memo)) return false;
        Object this$entryid = this.getEntryid();
        Object other$entryid = other.getEntryid();
        if (this$entryid == null ? other$entryid != null : !this$entryid.equals(other$entryid)) return false;
        Object this$orderno = this.getOrderno();
        Object other$orderno = other.getOrderno();
        if (this$orderno == null ? other$orderno != null : !this$orderno.equals(other$orderno)) return false;
        Object this$shopcode = this.getShopcode();
        Object other$shopcode = other.getShopcode();
        if (this$shopcode == null ? other$shopcode != null : !this$shopcode.equals(other$shopcode)) return false;
        Object this$shopname = this.getShopname();
        Object other$shopname = other.getShopname();
        if (this$shopname == null ? other$shopname != null : !this$shopname.equals(other$shopname)) return false;
        Object this$paytime = this.getPaytime();
        Object other$paytime = other.getPaytime();
        // Date.equals compares millisecond values, so two pay times that print the same but differ
        // in milliseconds count as different.
        if (this$paytime == null ? other$paytime != null : !this$paytime.equals(other$paytime)) return false;
        Object this$province = this.getProvince();
        Object other$province = other.getProvince();
        if (this$province == null ? other$province != null : !this$province.equals(other$province)) return false;
        Object this$city = this.getCity();
        Object other$city = other.getCity();
        if (this$city == null ? other$city != null : !this$city.equals(other$city)) return false;
        Object this$country = this.getCountry();
        Object other$country = other.getCountry();
        if (this$country == null ? other$country != null : !this$country.equals(other$country)) return false;
        Object this$receiver = this.getReceiver();
        Object other$receiver = other.getReceiver();
        if (this$receiver == null ? other$receiver != null : !this$receiver.equals(other$receiver)) return false;
        Object this$address = this.getAddress();
        Object other$address = other.getAddress();
        if (this$address == null ? other$address != null : !this$address.equals(other$address)) return false;
        Object this$phone = this.getPhone();
        Object other$phone = other.getPhone();
        if (this$phone == null ? other$phone != null : !this$phone.equals(other$phone)) return false;
        Object this$tenantId = this.getTenantId();
        Object other$tenantId = other.getTenantId();
        if (this$tenantId == null ? other$tenantId != null : !this$tenantId.equals(other$tenantId)) return false;
        Object this$createTime = this.getCreateTime();
        Object other$createTime = other.getCreateTime();
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime))
            return false;
        Object this$pushFlag = this.getPushFlag();
        Object other$pushFlag = other.getPushFlag();
        if (this$pushFlag == null ? other$pushFlag != null : !this$pushFlag.equals(other$pushFlag)) return false;
        Object this$drugList = this.getDrugList();
        Object other$drugList = other.getDrugList();
        // List.equals compares elements pairwise in order, so the same drugs in a different order
        // make two orders unequal, and the result rests on each SysDrugEntity's own equals.
        if (this$drugList == null ? other$drugList != null : !this$drugList.equals(other$drugList)) return false;
        Object this$backFlag = this.getBackFlag();
        Object other$backFlag = other.getBackFlag();
        if (this$backFlag == null ? other$backFlag != null : !this$backFlag.equals(other$backFlag)) return false;
        Object this$inFlag = this.getInFlag();
        Object other$inFlag = other.getInFlag();
        if (this$inFlag == null ? other$inFlag != null : !this$inFlag.equals(other$inFlag)) return false;
        Object this$status = this.getStatus();
        Object other$status = other.getStatus();
        if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
        return true;
    }

    /**
     * Returns true for this class and any subclass; a subclass that adds fields can override it so
     * that base instances cannot equal it.
     */
    protected boolean canEqual(Object other) {
        return other instanceof PurchaseOrderEntity;
    }

    /**
     * Combines every field's hash in the same order that equals compares them, so equal entities
     * always get equal hash codes.
     */
    @Override
    public int hashCode() {
        // The multiplier 59 spreads successive fields apart, and 43 is added for a null field, so
        // a null and a value whose hash is zero still contribute differently.
        final int PRIME = 59;
        int result = 1;
        Object $orderid = this.getOrderid();
        // Example: result starts at 1, and with orderid null it becomes 1 * 59 + 43 = 102; if ywly
        // is then 0, whose Integer hash is 0, it becomes 102 * 59 + 0 = 6018.
        result = result * PRIME + ($orderid == null ? 43 : $orderid.hashCode());
        Object $ywly = this.getYwly();
        result = result * PRIME + ($ywly == null ? 43 : $ywly.hashCode());
        Object $customid = this.getCustomid();
        result = result * PRIME + ($customid == null ? 43 : $customid.hashCode());
        Object $salerid = this.getSalerid();
        result = result * PRIME + ($salerid == null ? 43 : $salerid.hashCode());
        Object $operatorid = this.getOperatorid();
        result = result * PRIME + ($operatorid == null ? 43 : $operatorid.hashCode());
        Object $operatorName = this.getOperatorName();
        result = result * PRIME + ($operatorName == null ? 43 : $operatorName.hashCode());
        Object $stsetid = this.getStsetid();
        result = result * PRIME + ($stsetid == null ? 43 : $stsetid.hashCode());
        Object $samode = this.getSamode();
        result = result * PRIME + ($samode == null ? 43 : $samode.hashCode());
        Object $fixmode = this.getFixmode();
        result = result * PRIME + ($fixmode == null ? 43 : $fixmode.hashCode());
        Object $invtype = this.getInvtype();
        result = result * PRIME + ($invtype == null ? 43 : $invtype.hashCode());
        Object $settletypeid = this.getSettletypeid();
        result = result * PRIME + ($settletypeid == null ? 43 : $settletypeid.hashCode());
        Object $delivermethod = this.getDelivermethod();
        result = result * PRIME + ($delivermethod == null ? 43 : $delivermethod.hashCode());
        Object $memo = this.getMemo();
        result = result * PRIME + ($memo == null ? 43 : $memo.hashCode());
        Object $entryid = this.getEntryid();
        result = result * PRIME + ($entryid == null ? 43 : $entryid.hashCode());
        Object $orderno = this.getOrderno();
        result = result * PRIME + ($orderno == null ? 43 : $orderno.hashCode());
        Object $shopcode = this.getShopcode();
        result = result * PRIME + ($shopcode == null ? 43 : $shopcode.hashCode());
        Object $shopname = this.getShopname();
        result = result * PRIME + ($shopname == null ? 43 : $shopname.hashCode());
        Object $paytime = this.getPaytime();
        result = result * PRIME + ($paytime == null ? 43 : $paytime.hashCode());
        Object $province = this.getProvince();
        result = result * PRIME + ($province == null ? 43 : $province.hashCode());
        Object $city = this.getCity();
        result = result * PRIME + ($city == null ? 43 : $city.hashCode());
        Object $country = this.getCountry();
        result = result * PRIME + ($country == null ? 43 : $country.hashCode());
        Object $receiver = this.getReceiver();
        result = result * PRIME + ($receiver == null ? 43 : $receiver.hashCode());
        Object $address = this.getAddress();
        result = result * PRIME + ($address == null ? 43 : $address.hashCode());
        Object $phone = this.getPhone();
        result = result * PRIME + ($phone == null ? 43 : $phone.hashCode());
        Object $tenantId = this.getTenantId();
        result = result * PRIME + ($tenantId == null ? 43 : $tenantId.hashCode());
        Object $createTime = this.getCreateTime();
        result = result * PRIME + ($createTime == null ? 43 : $createTime.hashCode());
        Object $pushFlag = this.getPushFlag();
        result = result * PRIME + ($pushFlag == null ? 43 : $pushFlag.hashCode());
        Object $drugList = this.getDrugList();
        // The list's hash comes from List.hashCode over its elements, so adding a drug changes
        // this entity's hash code.
        result = result * PRIME + ($drugList == null ? 43 : $drugList.hashCode());
        Object $backFlag = this.getBackFlag();
        result = result * PRIME + ($backFlag == null ? 43 : $backFlag.hashCode());
        Object $inFlag = this.getInFlag();
        result = result * PRIME + ($inFlag == null ? 43 : $inFlag.hashCode());
        Object $status = this.getStatus();
        result = result * PRIME + ($status == null ? 43 : $status.hashCode());
        // Multiplication overflows and wraps silently in int arithmetic; only consistency with
        // equals matters for the returned value.
        return result;
    }

    /**
     * Builds the text from the getters in declaration order and prints null for unset fields.
     */
    @Override
    public String toString() {
        // The drug list prints through List.toString, which calls each element's toString, and
        // dates print through Date.toString in the JVM's default time zone; receiver, address and
        // phone appear in full in the output.
        return "PurchaseOrderEntity(orderid=" + this.getOrderid() + ", ywly=" + this.getYwly() + ", customid=" + this.getCustomid() + ", salerid=" + this.getSalerid() + ", operatorid=" + this.getOperatorid() + ", operatorName=" + this.getOperatorName() + ", stsetid=" + this.getStsetid() + ", samode=" + this.getSamode() + ", fixmode=" + this.getFixmode() + ", invtype=" + this.getInvtype() + ", settletypeid=" + this.getSettletypeid() + ", delivermethod=" + this.getDelivermethod() + ", memo=" + this.getMemo() + ", entryid=" + this.getEntryid() + ", orderno=" + this.getOrderno() + ", shopcode=" + this.getShopcode() + ", shopname=" + this.getShopname() + ", paytime=" + this.getPaytime() + ", province=" + this.getProvince() + ", city=" + this.getCity() + ", country=" + this.getCountry() + ", receiver=" + this.getReceiver() + ", address=" + this.getAddress() + ", phone=" + this.getPhone() + ", tenantId=" + this.getTenantId() + ", createTime=" + this.getCreateTime() + ", pushFlag=" + this.getPushFlag() + ", drugList=" + this.getDrugList() + ", backFlag=" + this.getBackFlag() + ", inFlag=" + this.getInFlag() + ", status=" + this.getStatus() + ")";
    }
}
