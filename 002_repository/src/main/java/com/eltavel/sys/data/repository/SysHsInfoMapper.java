/*
 * Maps the goods contrast table held in SysHsInfoEntity: batch insert, lookups by code or name,
 * export queries, and reads and status updates of the drug and material rows prepared for
 * medical-insurance upload. Many methods also take a tenantId, bound under that name. Drug and
 * material variants come in pairs that differ in how their code list is bound, drugIds or
 * materialIds, so a caller must pick the pair that matches the item kind.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.eltavel.sys.api.dto.drug.contrast.SysHsDrugDto;
import com.eltavel.sys.api.model.SysHsInfoEntity;
import com.eltavel.sys.api.request.UploadCatalogRequest;
import com.eltavel.sys.api.vo.SysHsInfoVo;
import com.eltavel.sys.api.vo.drug.SysHsContrastExportVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 商品对照表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface SysHsInfoMapper extends BaseMapper<SysHsInfoEntity> {
    /**
     * Inserts the given entities through one mapper call, with the statement iterating the list
     * bound as list. It returns nothing, so a caller cannot check how many rows were written.
     */
    void insertDrugHsInfoList(@Param("list") List<SysHsInfoEntity> sysHsInfoEntityList);

    List<SysHsInfoEntity> queryDrugInfo(SysHsDrugDto sysHsDrugDto);

    /**
     * 查询医保上传药品/材料
     * @param tenantId
     * @param hsCodeList
     * @return
     */
    List<UploadCatalogRequest> queryUploadDrugContrast(@Param("tenantId") Integer tenantId,
                                                       @Param("drugIds") List<String> hsCodeList);

    /**
     * Material counterpart of queryUploadDrugContrast. It has the same tenant and code-list shape,
     * but the codes are bound as materialIds, so its statement cannot reuse the drug statement's
     * parameter names.
     */
    List<UploadCatalogRequest> queryMaterialDrugContrast(@Param("tenantId") Integer tenantId,
                                                       @Param("materialIds") List<String> hsCodeList);

    /**
     * 更新上传状态
     * @param tenantId
     * @param drugCodes
     */
    void updateUploadStatus(@Param("tenantId") Integer tenantId,
                            @Param("drugIds") List<String> drugCodes,
                            @Param("status") Integer status);

    /**
     * 更新医耗上传状态
     * @param tenantId
     * @param drugCodes
     */
    void updateMaterialUploadStatus(@Param("tenantId") Integer tenantId,
                            @Param("materialIds") List<String> drugCodes,
                            @Param("status") Integer status);

    /**
     * 根据编码/名称查询药品商品对照信息
     * @param dto
     * @return
     */
    List<SysHsInfoVo> queryDrugContrastByNameOrCode(SysHsDrugDto dto);

    /**
     * 根据编码/名称查询医耗商品对照信息
     * @param dto
     * @return
     */
    List<SysHsInfoVo> queryMaterialContrastByNameOrCode(SysHsDrugDto dto);

    /**
     * 查询药品商品对照信息导出数据
     * @param isContrast
     * @return
     */
    List<SysHsContrastExportVo> queryExportDrugContrastInfo(@Param("isContrast") String isContrast,
                                                     @Param("tenantId") Integer tenantId);

    /**
     * 查询医耗材商品对照信息导出数据
     * @param isContrast
     * @return
     */
    List<SysHsContrastExportVo> queryExportMaterialContrastInfo(@Param("isContrast") String isContrast,
                                                            @Param("tenantId") Integer tenantId);

    /**
     * 根据hsCode更新网售药品信息
     * @param entity
     * @return
     */
    int updateByDrugCode(@Param("dto") SysHsInfoEntity entity);

    /**
     * 根据hsCodeList查询网售药品信息
     * @param hsCodeList
     * @return
     */
    List<SysHsInfoEntity> queryByHsCodeList(@Param("tenantId") Integer tenantId,
                                            @Param("hsCodeList") List<String> hsCodeList);

    /**
     * 根据hsCode查询网售药品信息
     * @param hsCode
     * @return
     */
    SysHsInfoEntity queryByHsCode(@Param("tenantId") Integer tenantId,
                                            @Param("hsCode") String hsCode);
}
