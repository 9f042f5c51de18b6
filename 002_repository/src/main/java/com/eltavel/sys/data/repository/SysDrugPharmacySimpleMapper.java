/*
 * MyBatis-Plus mapper for simple pharmacy stock rows, which is the widest query surface in this
 * package. Most searches share one shape: a Page bound as page and a filter bound as dto,
 * returning an IPage of view objects. Id-array lookups take a tenantId and a warehouse alongside
 * the ids. An inventory pair adds stock from an update DTO and subtracts it using a prescription
 * entity. Purchase-plan and expiry-warning queries each come with a separate count method that
 * takes the same filter.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.drug.SysDrugComputerPurchasePlainDto;
import com.eltavel.sys.api.dto.drug.drugPharmacSimple.SysDrugPharmacySimpleDto;
import com.eltavel.sys.api.dto.drug.drugPharmacy.SysDrugPharmacyDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyOutPrescip.SysDrugPharmacyOutPrescriptionUpdateDto;
import com.eltavel.sys.api.model.drug.pharmacy.SysDrugPharmacyOutPrescriptionEntity;
import com.eltavel.sys.api.model.drug.pharmacy.SysDrugPharmacySimpleEntity;
import com.eltavel.sys.api.vo.drug.SimpleExportByDrugVo;
import com.eltavel.sys.api.vo.drug.SysDrugComputerPurchasePlainVo;
import com.eltavel.sys.api.vo.drug.SysDrugEffectiveWarningVo;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacySimpleVo;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacyVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SysDrugPharmacySimpleMapper extends BaseMapper<SysDrugPharmacySimpleEntity> {

    int sysDrugPharmacySimpleSave(SysDrugPharmacySimpleDto dto);

    int batchInsert(@Param("list") List<SysDrugPharmacySimpleEntity> list);

    /**
     * The numbered variants Select, Select2 through Select6 share this exact signature and differ
     * only in the statement each id is bound to. Changing one leaves the others untouched.
     */
    IPage<SysDrugPharmacySimpleVo> sysDrugPharmacySimpleSelect(@Param("page") Page page, @Param("dto") SysDrugPharmacySimpleDto dto);

    IPage<SysDrugPharmacySimpleVo> sysDrugPharmacySimpleSelect4(@Param("page") Page page, @Param("dto") SysDrugPharmacySimpleDto dto);

    IPage<SysDrugPharmacySimpleVo> sysDrugPharmacySimpleSelect5(@Param("page") Page page, @Param("dto") SysDrugPharmacySimpleDto dto);

    IPage<SysDrugPharmacySimpleVo> sysDrugPharmacySimpleSelect6(@Param("page") Page page, @Param("dto") SysDrugPharmacySimpleDto dto);

    IPage<SysDrugPharmacySimpleVo> sysDrugPharmacySimpleSelect2(@Param("page") Page page, @Param("dto") SysDrugPharmacySimpleDto dto);

    /**
     * The searchForPresc family uses the same page-plus-dto shape. Callers pick a variant by
     * method, not by any flag in the dto.
     */
    IPage<SysDrugPharmacySimpleVo> searchForPresc(@Param("page") Page page, @Param("dto") SysDrugPharmacySimpleDto dto);

    IPage<SysDrugPharmacySimpleVo> searchForPresc2(@Param("page") Page page, @Param("dto")SysDrugPharmacySimpleDto dto);

    IPage<SysDrugPharmacySimpleVo> searchForPresc3(@Param("page") Page page, @Param("dto")SysDrugPharmacySimpleDto dto);

    IPage<SysDrugPharmacySimpleVo> searchForPresc4(@Param("page") Page page, @Param("dto")SysDrugPharmacySimpleDto dto);

    IPage<SysDrugPharmacySimpleVo> sysDrugPharmacySimpleSelect3(@Param("page") Page page, @Param("dto") SysDrugPharmacySimpleDto dto);

    /**
     * Even the export variant is paged, so the caller's Page size caps how many rows one call
     * yields.
     */
    IPage<SysDrugPharmacySimpleVo> sysDrugPharmacySimpleSelectExport(@Param("page") Page page, @Param("dto")SysDrugPharmacySimpleDto dto);
    /**
     * The ids array is unannotated and bound under MyBatis's default array name. The int is the
     * count of deleted rows.
     */
    int sysDrugPharmacySimpleDelete(String[] ids);

    /**
     * drugRoomId is bound separately from the dto, so the statement reads it as a top-level name,
     * not as a dto property.
     */
    IPage<SysDrugPharmacyVo> sysDrugPharmacyBatchDetail(@Param("page") Page page, @Param("dto") SysDrugPharmacyDto dto, @Param("drugRoomId") String drugRoomId);

    IPage<SysDrugPharmacyVo> sysDrugPharmacyBatchShelfDetail(@Param("page") Page page, @Param("dto") SysDrugPharmacyDto dto, @Param("drugRoomId") String drugRoomId);

    /**
     * This method and the three numbered variants below all take tenantId, ids and warehouse by
     * name and return unpaged lists. They differ only in their bound statements.
     */
    List<SysDrugPharmacySimpleVo> sysDrugPharmacyOutSearchByIds(@Param("tenantId") Integer tenantId, @Param("ids") String[] ids, @Param("warehouse") String warehouse);
    List<SysDrugPharmacySimpleVo> sysDrugPharmacyOutSearchByIds2(@Param("tenantId") Integer tenantId, @Param("ids") String[] ids, @Param("warehouse") String warehouse);

    List<SysDrugPharmacySimpleVo> sysDrugPharmacyOutSearchByIds3(@Param("tenantId") Integer tenantId, @Param("ids") String[] ids, @Param("warehouse") String warehouse);
    List<SysDrugPharmacySimpleVo> sysDrugPharmacyOutSearchByIds4(@Param("tenantId") Integer tenantId, @Param("ids") String[] ids, @Param("warehouse") String warehouse);

    /**
     * The int is the affected-row count, so a result of 0 tells the caller that no stock row was
     * changed for this dto and warehouse.
     */
    int subtractInventory(@Param("dto") SysDrugPharmacyOutPrescriptionEntity dto, @Param("warehouse") String warehouse);

    /**
     * This is the counterpart to subtractInventory, but it takes the update DTO type rather than
     * the prescription entity. Callers must convert between the two types.
     */
    int addInventory(@Param("dto") SysDrugPharmacyOutPrescriptionUpdateDto dto, @Param("warehouse") String warehouse);

    List<SysDrugPharmacySimpleVo> sysDrugPharmacyOutList(@Param("dto") SysDrugPharmacySimpleDto dto);

    List<SysDrugPharmacySimpleVo> numberSearch(@Param("dto") SysDrugPharmacySimpleDto dto);


    /**
     * This is the paged form of the out-list query, with the same dto binding plus a page
     * argument.
     */
    IPage<SysDrugPharmacySimpleVo> sysDrugPharmacyOutPageList(@Param("page") Page page, @Param("dto") SysDrugPharmacySimpleDto dto);

    /**
     * The filter here is bound as entity, not dto, so this statement and
     * computerPurchasePlainCount reference fields with the entity prefix, unlike the warning pair
     * below.
     */
    IPage<SysDrugComputerPurchasePlainVo> computerPurchasePlain(@Param("page") Page page, @Param("entity") SysDrugComputerPurchasePlainDto dto);
    /**
     * The same filter type is bound as dto here, so its statement uses the dto prefix even though
     * the Java type matches computerPurchasePlain.
     */
    IPage<SysDrugEffectiveWarningVo> computerEffectiveWarning(@Param("page") Page page, @Param("dto") SysDrugComputerPurchasePlainDto dto);

    /**
     * The boxed Integer is null if the statement returns no row. The parameter name entity matches
     * the paged purchase-plan query.
     */
    Integer computerPurchasePlainCount(@Param("entity") SysDrugComputerPurchasePlainDto dto);

    /**
     * This count uses the dto name, matching computerEffectiveWarning; the boxed result is null if
     * no row comes back.
     */
    Integer computerEffectiveWarningCount(@Param("dto") SysDrugComputerPurchasePlainDto dto);
    /**
     * There is no Page argument, so every matching row is loaded into the list at once.
     */
    List<SimpleExportByDrugVo> sysDrugPharmacySimpleSelectExportByDrug(@Param("dto")SysDrugPharmacySimpleDto dto);
}
