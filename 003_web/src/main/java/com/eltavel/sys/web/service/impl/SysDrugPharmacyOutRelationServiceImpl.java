/*
 * Manages links between virtual pharmacies and drugs, scoped by the tenant and drug room that
 * CommonRequest supplies for the current request. Batch save first queries existing links for the
 * same drug ids in the current drug room; if any exist it stops and returns them. Otherwise it
 * stamps tenant, id and warehouse onto each DTO and inserts them in one batch. Export reuses the
 * paged query and writes the records to the HTTP response as an Excel sheet.
 * prescriptionOrderSelect forwards a paged prescription query to another service through
 * OutServiceFeign.
 */
package com.eltavel.sys.web.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.OutPrescriptionDto;
import com.eltavel.sys.api.dto.SysEasyEntity;
import com.eltavel.sys.api.dto.outRelation.SysDrugPharmacyOutRelationDto;
import com.eltavel.sys.api.dto.outRelation.SysDrugPharmacyOutRelationExcel;
import com.eltavel.sys.api.dto.outRelation.SysDrugPharmacyOutRelationSaveDto;
import com.eltavel.sys.api.enums.SysDrugEnum;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.util.BeanUtil;
import com.eltavel.sys.api.util.EasyExcelUtil;
import com.eltavel.sys.api.util.ExceptionUtils;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.util.StringUtils;
import com.eltavel.sys.api.util.UUIDUtils;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacyOutRelationVo;
import com.eltavel.sys.data.repository.SysDrugMapper;
import com.eltavel.sys.data.repository.SysDrugPharmacyOutRelationMapper;
import com.eltavel.sys.web.fegin.OutServiceFeign;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysDrugPharmacyOutRelationService;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 虚拟药房与西药库关系表
 *
 */
@Service
public class SysDrugPharmacyOutRelationServiceImpl implements  SysDrugPharmacyOutRelationService {

    private static final Logger log = LoggerFactory.getLogger(SysDrugPharmacyOutRelationServiceImpl.class);

    @Resource
    private SysDrugPharmacyOutRelationMapper sysDrugPharmacyOutRelationMapper;

    @Autowired
    private CommonRequest commonRequest;

    @Resource
    private SysDrugMapper sysDrugMapper;

    @Resource
    private OutServiceFeign outServiceFeign;



    /**
     * 新增虚拟药房与西药库关系表
     */
    @Override
    @Transactional(rollbackFor = BusinessException.class)
    public List<SysDrugPharmacyOutRelationVo> sysDrugPharmacyOutRelationSave(List<SysDrugPharmacyOutRelationSaveDto> dto) {

        StringBuilder builder = new StringBuilder();

        //判断当前要新增的数据在当前虚拟药房中是否存在，存在不允许新增
        List<String> drugsIds = dto.stream().map(SysDrugPharmacyOutRelationSaveDto::getDrugsId).collect(Collectors.toList());
        SysDrugPharmacyOutRelationDto req = new SysDrugPharmacyOutRelationDto();
        req.setDrugsIds(drugsIds);
        req.setWarehouse(commonRequest.getDrugRoomId());
        req.setTenantId(commonRequest.getTenant());
        // Page(1, -1) asks MyBatis-Plus for the first page with no size limit, so the check sees
        // every existing link for these drugs, this tenant and this drug room at once.
        IPage<SysDrugPharmacyOutRelationVo> checkList = sysDrugPharmacyOutRelationMapper.sysDrugPharmacyOutRelationSelect( new Page<SysDrugPharmacyOutRelationVo>(1,-1),req);
        if(!CollectionUtils.isEmpty(checkList.getRecords())){
            List<String> collects = checkList.getRecords().stream().map(SysDrugPharmacyOutRelationVo::getDrugsName).collect(Collectors.toList());
            for (String s : collects) {
                builder.append("【").append(s).append("】");
            }
            // A non-empty result goes back to the caller as the list of conflicts and nothing is
            // inserted; a null return means the insert went ahead.
            return checkList.getRecords();
        }


        for (SysDrugPharmacyOutRelationSaveDto n: dto) {
            // Tenant and id are overwritten for each DTO, from the request context and a new
            // random value, so any values the client sent for them are dropped.
            n.setTenantId(commonRequest.getTenant());
            n.setId(UUIDUtils.getRandom(5,true));
            // A warehouse sent by the client is kept; the current drug room is used only when it
            // is blank.
            if(StringUtils.isBlank(n.getWarehouse())){
                n.setWarehouse(commonRequest.getDrugRoomId());
            }
        }
        // The batch statement writes the DTOs as changed in the loop above, and the method is
        // transactional with rollback on BusinessException.
        int rows = sysDrugPharmacyOutRelationMapper.sysDrugPharmacyOutRelationSaveBatch(dto);
        // 保存失败
        ExceptionUtils.createException(log,rows, SysDrugEnum.SYS_DRUG_PHARMACY_OUT_RELATION_INSERT_ERROR.getCode(),SysDrugEnum.SYS_DRUG_PHARMACY_OUT_RELATION_INSERT_ERROR.getName());
        return null;
    }

    /**
     * 查询虚拟药房与西药库关系表
     */
    @Override
    public IPage<SysDrugPharmacyOutRelationVo> sysDrugPharmacyOutRelationSelect(Page page, SysDrugPharmacyOutRelationDto dto) {
        IPage<SysDrugPharmacyOutRelationVo> list = sysDrugPharmacyOutRelationMapper.sysDrugPharmacyOutRelationSelect(page,dto);
        return list;
    }

    /**
     * 删除虚拟药房与西药库关系表
     */
    @Override
    @Transactional(rollbackFor = BusinessException.class)
    public void sysDrugPharmacyOutRelationDelete(SysEasyEntity entity) {
        // The mapper receives the request's tenant rather than one taken from entity, alongside
        // the entity's ids and warehouse.
        Integer tenant = commonRequest.getTenant();
        int rows = sysDrugPharmacyOutRelationMapper.sysDrugPharmacyOutRelationDelete(tenant,entity.getIds(),entity.getWarehouse());
        // 删除失败
        ExceptionUtils.createException(log,rows, SysDrugEnum.SYS_DRUG_PHARMACY_OUT_RELATION_DELETE_ERROR.getCode(),SysDrugEnum.SYS_DRUG_PHARMACY_OUT_RELATION_DELETE_ERROR.getName());
    }

    /**
     * 导出虚拟药房明细
     */
    @Override
    public void sysDrugPharmacyOutRelationExport(HttpServletResponse response, Page page, SysDrugPharmacyOutRelationDto dto) {
        // This goes through the same paged query, so the export holds only the page the caller
        // asked for unless its size is negative.
        IPage<SysDrugPharmacyOutRelationVo> list = sysDrugPharmacyOutRelationSelect(page, dto);
        List<SysDrugPharmacyOutRelationExcel> excels = BeanUtil.copyList(list.getRecords(),SysDrugPharmacyOutRelationExcel.class);
        String excelName = "虚拟药房导出明细";
        String sheetName = "虚拟药房导出明细";

        try{
            // Any failure while writing the workbook is caught and its stack trace printed, then
            // ExceptionUtils.createException is called with a true flag and the export error code.
            EasyExcelUtil.exportExcel(response, excelName, sheetName, excels, new SysDrugPharmacyOutRelationExcel());
        }catch (Exception e){
            e.printStackTrace();
            ExceptionUtils.createException(log,true, SysDrugEnum.SYS_DRUG_PHARMACY_SIMPLE_EXPORT_ERROR.getCode(),SysDrugEnum.SYS_DRUG_PHARMACY_SIMPLE_EXPORT_ERROR.getName());
        }

    }

    @Override
    public ResponseData prescriptionOrderSelect(SysDrugPharmacyOutRelationDto dto) {
        OutPrescriptionDto param = new OutPrescriptionDto();
        param.setTenantId(dto.getTenantId());
        // The classify type is fixed at 3 for every call, tenant and paging come from dto, and the
        // Feign response is returned unchanged.
        param.setPrescriptionClassifyType(3);
        param.setSize(dto.getSize());
        param.setCurrent(dto.getCurrent());

        return outServiceFeign.queryPrescriptionSelect(param);
    }
}
