/*
 * Central pharmacy data access. Besides save, update, delete and batch writes, it looks up
 * diagnoses by outpatient numbers and medical records by card numbers, and lists batches and check
 * candidates per tenant from a lastDate for given third codes. It builds sale, procurement,
 * inventory and contrast report data from one shared DTO, and finds pharmacy or material stock by
 * drug ids, tenant and, for the pharmacy lookups, warehouse.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.drug.drugPharmacy.InventoryDataDto;
import com.eltavel.sys.api.dto.drug.drugPharmacy.SysDrugPharmacyDto;
import com.eltavel.sys.api.dto.drug.drugPharmacy.SysDrugPharmacySaveDto;
import com.eltavel.sys.api.model.drug.pharmacy.SysDrugPharmacyEntity;
import com.eltavel.sys.api.vo.OutDiagnosisVo;
import com.eltavel.sys.api.vo.drug.BjHosptialContrast;
import com.eltavel.sys.api.vo.drug.InventoryData;
import com.eltavel.sys.api.vo.drug.OutMedicalRecordVo;
import com.eltavel.sys.api.vo.drug.ProcuremData;
import com.eltavel.sys.api.vo.drug.SaleData;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacyVo;
import com.eltavel.sys.api.vo.material.SysMaterialInventoryVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SysDrugPharmacyMapper extends BaseMapper<SysDrugPharmacyEntity> {
    /**
     * Scoped by tenant; outpatientNos is the list the statement iterates.
     */
    List<OutDiagnosisVo> selectDiagnosisByOutpatientNos(@Param("tenantId") Integer tenantId, @Param("outpatientNos") List<String> outpatientNos);

    void insertList(@Param("list") List<SysDrugPharmacyEntity> cacheData);

    /**
     * Takes the same filters as selectReadyCheckList plus a warehouse. lastDate is a String, so
     * its format has to suit the comparison the statement makes.
     */
    List<SysDrugPharmacyEntity> selectBatchList(@Param("tenantId") Integer tenantId, @Param("lastDate") String lastDate, @Param("thirdCodes") List<String> thirdCodes,  @Param("warehouse") String warehouse);

    List<SysDrugPharmacyEntity> selectReadyCheckList(@Param("tenantId") Integer tenantId, @Param("lastDate") String lastDate, @Param("thirdCodes") List<String> thirdCodes);

    List<OutMedicalRecordVo> selectMedicalListByCardNos(@Param("cardNos") List<String> cardNos);

    /**
     * The four report queries share one InventoryDataDto, and each reads it as dto.field.
     */
    List<BjHosptialContrast> getBjHosptialContrastInfoList(@Param("dto") InventoryDataDto dto);

    List<SaleData> selectSaleData(@Param("dto") InventoryDataDto inventoryDataDto);

    List<ProcuremData> selectProcuremData(@Param("dto") InventoryDataDto dto);

    List<InventoryData> selectInVentoryData(@Param("dto") InventoryDataDto dto);

    int sysDrugPharmacySave(SysDrugPharmacyEntity param);

    /**
     * Returns a full list rather than a page, with the whole DTO as the only argument.
     */
    List<SysDrugPharmacyVo> sysDrugPharmacySelect(SysDrugPharmacyDto param);

    int sysDrugPharmacyUpdate(SysDrugPharmacyEntity param);

    int sysDrugPharmacyDelete(String[] ids);

    int sysDrugPharmacySaveBatch(List<SysDrugPharmacySaveDto> list);

    IPage<SysDrugPharmacyVo> sysDrugPharmacySelectNormal(@Param("page") Page page, @Param("dto") SysDrugPharmacyDto dto);

    /**
     * The variant ending in 2 takes identical arguments but is bound to its own statement.
     */
    List<SysDrugPharmacyVo> sysDrugPharmacySelectByDrugsId(@Param("ids") List<String> collect,@Param("warehouse")String warehouse, @Param("tenantId") Integer tenantId);

    List<SysDrugPharmacyVo> sysDrugPharmacySelectByDrugsId2(@Param("ids") List<String> collect,@Param("warehouse") String warehouse,@Param("tenantId") Integer tenantId);

    /**
     * Takes only ids and a tenant, with no warehouse, and maps the rows to material inventory
     * views.
     */
    List<SysMaterialInventoryVo> sysMaterialPharmacySelectByDrugsId2(@Param("ids") List<String> collect, @Param("tenantId")Integer userTenantId);
}
