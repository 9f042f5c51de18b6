package com.eltavel.sys.web.service;

import com.eltavel.sys.api.dto.drug.drugPharmacy.SysDrugPharmacyDto;
import com.eltavel.sys.api.dto.drug.drugPharmacy.SysDrugPharmacySaveDto;
import com.eltavel.sys.api.dto.drug.drugPharmacy.SysDrugPharmacyUpdateDto;
import com.eltavel.sys.api.dto.drug.drugPharmacy.UploadDrugSellDto;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacyVo;

import java.util.List;

import org.springframework.web.multipart.MultipartFile;

/**
 * 药房药品表(SysDrugPharmacy)表服务接口
 *
 */
public interface SysDrugPharmacyService {

    /**
     * excel盘点盘库
     *
     * @param multipartFile
     * @param pharmacyId
     */
    void checkTakeStockByExcel(MultipartFile multipartFile, Integer pharmacyId, Integer id);

    /**
     * 新增药房药品表
     *
     * @param sysDrugPharmacySaveDto 新增的内容
     */
    void sysDrugPharmacySave(SysDrugPharmacySaveDto sysDrugPharmacySaveDto);


    /**
     * 查询药房药品表
     *
     * @param sysCommSearchPharmacyDto 查询的参数
     */
    List<SysDrugPharmacyVo> sysDrugPharmacySelect(SysDrugPharmacyDto sysCommSearchPharmacyDto);


    /**
     * 修改药房药品表
     *
     * @param sysDrugPharmacyUpdateDto 修改的内容
     */
    void sysDrugPharmacyUpdate(SysDrugPharmacyUpdateDto sysDrugPharmacyUpdateDto);

    /**
     * 删除药房药品表
     *
     * @param ids 需要删除的数据ID
     */
    void sysDrugPharmacyDelete(String[] ids);

    /**
     * 药品销售数据上传
     * @param uploadDrugSellDto
     */
    void timingUploadDrugSellListByDto(UploadDrugSellDto uploadDrugSellDto);

    /**
     * 药品销售数据上传
     */
    void timingUploadDrugSellList(String start, String end, String hospitalId, String warehousecode);

    /**
     * 药品采购数据上传
     */
    void timingUploadDrugPurchaseList();

    /**
     * 药品库存数据上传
     */
    void timingUploadDrugStockList();
}
