/*
 * Holds one drug inventory record for upload, combining catalogue identifiers, a prescription
 * flag, stock count, batch and date details, and an optional nested trace-code object, with
 * Swagger annotations describing each field for API documentation. Callers fill it through the
 * setters and read it back through the getters. The equals, hashCode and toString methods all work
 * over the same twelve declared fields in the same order, so two requests that compare equal also
 * hash alike.
 */
package com.eltavel.sys.api.dto.hsUploadApi;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

/**
 * The ApiModel and ApiModelProperty annotations only feed generated API documentation; nothing in
 * this class checks values against them.
 */
@ApiModel(description = "【3501】药品库存信息实体")
public class MedicationInventoryUploadRequest extends HsBaseRequest {

    /**
     * Marking a property required only affects the documentation, so every setter here still
     * accepts null.
     */
    @ApiModelProperty(value = "医疗目录编码",required = true)
    private String med_list_codg;
    @ApiModelProperty(value = "定点医药机构目录编号",required = true)
    private String fixmedins_hilist_id;
    @ApiModelProperty(value = "定点医药机构目录名称",required = true)
    private String fixmedins_hilist_name;
    /**
     * The allowed values are listed for the docs only, and any string can be stored in rx_flag.
     */
    @ApiModelProperty(value = "处方药标志",allowableValues = "是,否",required = true)
    private String rx_flag;
    /**
     * Dates are kept as plain strings and never parsed here, so the example format is a convention
     * rather than a checked rule; position 4 only orders this property in the generated docs.
     */
    @ApiModelProperty(value = "盘存日期",example = "2023-04-01",required = true,position = 4)
    private String invdate;
    /**
     * The stock count is a BigDecimal, so its scale is part of the value and matters for equality
     * and hashing.
     */
    @ApiModelProperty(value = "库存数量",example = "100.00",required = true)
    private BigDecimal inv_cnt;
    @ApiModelProperty(value = "生产批号")
    private String manu_lotnum;
    @ApiModelProperty(value = "定点医药机构批次流水号",required = true)
    private String fixmedins_bchno;
    @ApiModelProperty(value = "生产日期",example = "2022-01-01",required = true)
    private String manu_date;
    @ApiModelProperty(value = "有效期止",example = "2029-12-31",required = true)
    private String expy_end;
    @ApiModelProperty(value = "备注")
    private String memo;
    /**
     * Only a single nested trace-code object is held here, not a list of them.
     */
    @ApiModelProperty(value = "溯源码节点信息")
    private Drugtracinfo drug_trac_info;

    /**
     * Each getter returns its field as stored, so the Drugtracinfo object from getDrug_trac_info
     * is the same instance the request holds, and changes to it show up in the request.
     */
    public String getMed_list_codg() { return this.med_list_codg; }

    public String getFixmedins_hilist_id() { return this.fixmedins_hilist_id; }

    public String getFixmedins_hilist_name() { return this.fixmedins_hilist_name; }

    public String getRx_flag() { return this.rx_flag; }

    public String getInvdate() { return this.invdate; }

    public BigDecimal getInv_cnt() { return this.inv_cnt; }

    public String getManu_lotnum() { return this.manu_lotnum; }

    public String getFixmedins_bchno() { return this.fixmedins_bchno; }

    public String getManu_date() { return this.manu_date; }

    public String getExpy_end() { return this.expy_end; }

    public String getMemo() { return this.memo; }

    public Drugtracinfo getDrug_trac_info() { return this.drug_trac_info; }

    /**
     * Each setter assigns its argument directly with no null or format check.
     */
    public void setMed_list_codg(final String med_list_codg) { this.med_list_codg = med_list_codg; }

    public void setFixmedins_hilist_id(final String fixmedins_hilist_id) { this.fixmedins_hilist_id = fixmedins_hilist_id; }

    public void setFixmedins_hilist_name(final String fixmedins_hilist_name) { this.fixmedins_hilist_name = fixmedins_hilist_name; }

    public void setRx_flag(final String rx_flag) { this.rx_flag = rx_flag; }

    public void setInvdate(final String invdate) { this.invdate = invdate; }

    public void setInv_cnt(final BigDecimal inv_cnt) { this.inv_cnt = inv_cnt; }

    public void setManu_lotnum(final String manu_lotnum) { this.manu_lotnum = manu_lotnum; }

    public void setFixmedins_bchno(final String fixmedins_bchno) { this.fixmedins_bchno = fixmedins_bchno; }

    public void setManu_date(final String manu_date) { this.manu_date = manu_date; }

    public void setExpy_end(final String expy_end) { this.expy_end = expy_end; }

    public void setMemo(final String memo) { this.memo = memo; }

    public void setDrug_trac_info(final Drugtracinfo drug_trac_info) { this.drug_trac_info = drug_trac_info; }

    /**
     * Fields are compared one by one in declaration order, and the method returns false at the
     * first mismatch; two nulls count as equal. Only the twelve fields declared in this class are
     * compared, and no state inherited from HsBaseRequest is looked at.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof MedicationInventoryUploadRequest)) return false;
        final MedicationInventoryUploadRequest other = (MedicationInventoryUploadRequest) o;
        // Asking the other object whether it accepts this one keeps equality symmetric when a
        // subclass overrides canEqual.
        if (!other.canEqual((Object) this)) return false;
        final Object this$med_list_codg = this.getMed_list_codg();
        final Object other$med_list_codg = other.getMed_list_codg();
        if (this$med_list_codg == null ? other$med_list_codg != null : !this$med_list_codg.equals(other$med_list_codg))
            return false;
        final Object this$fixmedins_hilist_id = this.getFixmedins_hilist_id();
        final Object other$fixmedins_hilist_id = other.getFixmedins_hilist_id();
        if (this$fixmedins_hilist_id == null ? other$fixmedins_hilist_id != null : !this$fixmedins_hilist_id.equals(other$fixmedins_hilist_id))
            return false;
        final Object this$fixmedins_hilist_name = this.getFixmedins_hilist_name();
        final Object other$fixmedins_hilist_name = other.getFixmedins_hilist_name();
        if (this$fixmedins_hilist_name == null ? other$fixmedins_hilist_name != null : !this$fixmedins_hilist_name.equals(other$fixmedins_hilist_name))
            return false;
        final Object this$rx_flag = this.getRx_flag();
        final Object other$rx_flag = other.getRx_flag();
        if (this$rx_flag == null ? other$rx_flag != null : !this$rx_flag.equals(other$rx_flag)) return false;
        final Object this$invdate = this.getInvdate();
        final Object other$invdate = other.getInvdate();
        if (this$invdate == null ? other$invdate != null : !this$invdate.equals(other$invdate)) return false;
        final Object this$inv_cnt = this.getInv_cnt();
        final Object other$inv_cnt = other.getInv_cnt();
        // BigDecimal.equals compares scale as well as value, so an inv_cnt of 100.0 does not equal
        // 100.00 and the whole comparison returns false.
        if (this$inv_cnt == null ? other$inv_cnt != null : !this$inv_cnt.equals(other$inv_cnt)) return false;
        final Object this$manu_lotnum = this.getManu_lotnum();
        final Object other$manu_lotnum = other.getManu_lotnum();
        if (this$manu_lotnum == null ? other$manu_lotnum != null : !this$manu_lotnum.equals(other$manu_lotnum))
            return false;
        final Object this$fixmedins_bchno = this.getFixmedins_bchno();
        final Object other$fixmedins_bchno = other.getFixmedins_bchno();
        if (this$fixmedins_bchno == null ? other$fixmedins_bchno != null : !this$fixmedins_bchno.equals(other$fixmedins_bchno))
            return false;
        final Object this$manu_date = this.getManu_date();
        final Object other$manu_date = other.getManu_date();
        if (this$manu_date == null ? other$manu_date != null : !this$manu_date.equals(other$manu_date))
            return false;
        final Object this$expy_end = this.getExpy_end();
        final Object other$expy_end = other.getExpy_end();
        if (this$expy_end == null ? other$expy_end != null : !this$expy_end.equals(other$expy_end)) return false;
        final Object this$memo = this.getMemo();
        final Object other$memo = other.getMemo();
        if (this$memo == null ? other$memo != null : !this$memo.equals(other$memo)) return false;
        final Object this$drug_trac_info = this.getDrug_trac_info();
        final Object other$drug_trac_info = other.getDrug_trac_info();
        // The last field decides the result directly, and its comparison uses Drugtracinfo's own
        // equals.
        return this$drug_trac_info == null ? other$drug_trac_info == null : this$drug_trac_info.equals(other$drug_trac_info);
    }

    /**
     * A subclass that adds fields can override this to refuse equality with plain instances of
     * this class.
     */
    protected boolean canEqual(final Object other) { return other instanceof MedicationInventoryUploadRequest; }

    /**
     * The hash starts at 1 and, for each field in the order equals uses, is multiplied by 59
     * before that field's hash is added; a null field adds 43 instead. Multiplying an int can
     * overflow and wrap silently, which is harmless for hashing.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $med_list_codg = this.getMed_list_codg();
        // With every field null, the hash is 1*59+43 = 102 after this step and 102*59+43 = 6061
        // after the next. A non-null inv_cnt hashes through BigDecimal.hashCode, which also
        // depends on scale, so it agrees with equals.
        result = result * PRIME + ($med_list_codg == null ? 43 : $med_list_codg.hashCode());
        final Object $fixmedins_hilist_id = this.getFixmedins_hilist_id();
        result = result * PRIME + ($fixmedins_hilist_id == null ? 43 : $fixmedins_hilist_id.hashCode());
        final Object $fixmedins_hilist_name = this.getFixmedins_hilist_name();
        result = result * PRIME + ($fixmedins_hilist_name == null ? 43 : $fixmedins_hilist_name.hashCode());
        final Object $rx_flag = this.getRx_flag();
        result = result * PRIME + ($rx_flag == null ? 43 : $rx_flag.hashCode());
        final Object $invdate = this.getInvdate();
        result = result * PRIME + ($invdate == null ? 43 : $invdate.hashCode());
        final Object $inv_cnt = this.getInv_cnt();
        result = result * PRIME + ($inv_cnt == null ? 43 : $inv_cnt.hashCode());
        final Object $manu_lotnum = this.getManu_lotnum();
        result = result * PRIME + ($manu_lotnum == null ? 43 : $manu_lotnum.hashCode());
        final Object $fixmedins_bchno = this.getFixmedins_bchno();
        result = result * PRIME + ($fixmedins_bchno == null ? 43 : $fixmedins_bchno.hashCode());
        final Object $manu_date = this.getManu_date();
        result = result * PRIME + ($manu_date == null ? 43 : $manu_date.hashCode());
        final Object $expy_end = this.getExpy_end();
        result = result * PRIME + ($expy_end == null ? 43 : $expy_end.hashCode());
        final Object $memo = this.getMemo();
        result = result * PRIME + ($memo == null ? 43 : $memo.hashCode());
        final Object $drug_trac_info = this.getDrug_trac_info();
        result = result * PRIME + ($drug_trac_info == null ? 43 : $drug_trac_info.hashCode());
        return result;
    }

    /**
     * Builds the text by plain concatenation, so a null field prints as "null" and the nested
     * trace object prints through its own toString.
     */
    public String toString() {
        return "MedicationInventoryUploadRequest(med_list_codg=" + this.getMed_list_codg() + ", fixmedins_hilist_id=" + this.getFixmedins_hilist_id() + ", fixmedins_hilist_name=" + this.getFixmedins_hilist_name() + ", rx_flag=" + this.getRx_flag() + ", invdate=" + this.getInvdate() + ", inv_cnt=" + this.getInv_cnt() + ", manu_lotnum=" + this.getManu_lotnum() + ", fixmedins_bchno=" + this.getFixmedins_bchno() + ", manu_date=" + this.getManu_date() + ", expy_end=" + this.getExpy_end() + ", memo=" + this.getMemo() + ", drug_trac_info=" + this.getDrug_trac_info() + ")";
    }
}
