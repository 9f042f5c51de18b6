/*
 * Service for temporary outbound drug rows that works through its own mapper plus the outbound
 * prescription mapper. A row is saved either as given or built from an outbound record; a built
 * row links back to that record and takes the tenant of the current request. The paged query
 * attaches each row's outbound prescriptions with one extra query rather than one per row. Update
 * matches on id and tenant together, and insert and update pass their row counts to ExceptionUtils
 * with the matching SysDrugEnum error.
 */
package com.eltavel.sys.web.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.drug.temp.SysDrugInventoryOutTempDto;
import com.eltavel.sys.api.dto.drug.temp.SysDrugInventoryOutTempUpdateDto;
import com.eltavel.sys.api.enums.SysDrugEnum;
import com.eltavel.sys.api.model.drug.SysDrugInventoryOutTempEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryOutEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryOutPrescriptionEntity;
import com.eltavel.sys.api.util.BeanUtil;
import com.eltavel.sys.api.util.ExceptionUtils;
import com.eltavel.sys.api.util.UUIDUtils;
import com.eltavel.sys.api.vo.drug.SysDrugInventoryOutTempVo;
import com.eltavel.sys.data.repository.SysDrugInventoryOutPrescriptionMapper;
import com.eltavel.sys.data.repository.SysDrugInventoryOutTempMapper;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysDrugInventoryOutTempService;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description 药品出库临时Service实现类
 */
@Service
public class SysDrugInventoryOutTempServiceImpl implements SysDrugInventoryOutTempService {

    private static final Logger log = LoggerFactory.getLogger(SysDrugInventoryOutTempServiceImpl.class);

    @Resource
    private SysDrugInventoryOutTempMapper sysDrugInventoryOutTempMapper;

    @Autowired
    private SysDrugInventoryOutPrescriptionMapper sysDrugInventoryOutPrescriptionMapper;

    /**
     * Supplies the tenant of the current request, which is used when a temp row is built from an
     * outbound record.
     */
    @Autowired
    private CommonRequest commonRequest;

    /**
     * @Description 保存药品出库临时方法
     * @param entity
     */
    @Override
    public void sysDrugInventoryOutTempSave(SysDrugInventoryOutTempEntity entity) {
        // Passes the entity straight to the mapper's own save statement, with no id, tenant or
        // row-count handling.
        sysDrugInventoryOutTempMapper.sysDrugInventoryOutTempSave(entity);
    }

    /**
     * @Description 保存药品出库临时方法
     * @param entity
     */
    @Override
    public void sysDrugInventoryOutTempSave(SysDrugInventoryOutEntity entity) {
        // Copies the matching properties, then moves the outbound record's id into
        // drugInventoryOutId as the link and gives the temp row a new id from UUIDUtils.
        SysDrugInventoryOutTempEntity entry = BeanUtil.copy(entity,SysDrugInventoryOutTempEntity.class);
        entry.setDrugInventoryOutId(entity.getId());
        entry.setId(UUIDUtils.getRandom(5,true));
        // The tenant comes from the request, not from the outbound entity.
        entry.setTenantId(commonRequest.getTenant());
        entry.setWarehouse(entity.getWarehouse());
        int rows = sysDrugInventoryOutTempMapper.insert(entry);
        // The inserted row count goes to ExceptionUtils with the insert-error code and name from
        // SysDrugEnum.
        ExceptionUtils.createException(log,rows, SysDrugEnum.SYS_DRUG_OUT_TEMP_INSERT_ERROR.getCode(), SysDrugEnum.SYS_DRUG_OUT_TEMP_INSERT_ERROR.getName());
    }

    /**
     * @Description 查询药品出库临时方法
     * @param page
     * @param dto
     * @return
     */
    @Override
    public IPage<SysDrugInventoryOutTempVo> sysDrugInventoryOutTempSelect(Page page, SysDrugInventoryOutTempDto dto) {
        //查询字段
        IPage<SysDrugInventoryOutTempVo> list = sysDrugInventoryOutTempMapper.sysDrugInventoryOutTempSelect(page,dto);
        //查询出库处方
        List<SysDrugInventoryOutTempVo> records = list.getRecords();
        // An empty page is returned as it is, without the prescription query.
        if (!CollectionUtils.isEmpty(records)) {
            // Out ids are collected as they stand, duplicates included. Rows linked to A, A and B
            // give [A, A, B]; one query then groups the prescriptions into A -> [p1, p2] and B ->
            // [p3], and both A rows receive the same list.
            List<String> outIds = records.stream().map(SysDrugInventoryOutTempVo::getDrugInventoryOutId).collect(Collectors.toList());
            //根据出库id查询出库处方
            LambdaQueryWrapper<SysDrugInventoryOutPrescriptionEntity> qw = Wrappers.lambdaQuery();
            qw.in(SysDrugInventoryOutPrescriptionEntity::getDrugInventoryOutId,outIds);
            qw.eq(SysDrugInventoryOutPrescriptionEntity::getTenantId,dto.getTenantId());
            List<SysDrugInventoryOutPrescriptionEntity> prescriptionList = sysDrugInventoryOutPrescriptionMapper.selectList(qw);
            //封装
            Map<String, List<SysDrugInventoryOutPrescriptionEntity>> prescriptionMap = prescriptionList.stream().collect(Collectors.groupingBy(SysDrugInventoryOutPrescriptionEntity::getDrugInventoryOutId));
            for (SysDrugInventoryOutTempVo n : records) {
                // A row with no matching prescriptions gets null from the map, not an empty list.
                n.setList(prescriptionMap.get(n.getDrugInventoryOutId()));
            }
            list.setRecords(records);
        }
        return list;
    }

    /**
     * @Description 修改药品出库临时方法
     * @param dto
     */
    @Override
    public void sysDrugInventoryOutTempUpdate(SysDrugInventoryOutTempUpdateDto dto) {
        SysDrugInventoryOutTempEntity entity = BeanUtil.copy(dto,SysDrugInventoryOutTempEntity.class);
        LambdaUpdateWrapper<SysDrugInventoryOutTempEntity> uw = Wrappers.lambdaUpdate();
        uw.eq(SysDrugInventoryOutTempEntity::getId,dto.getId());
        uw.eq(SysDrugInventoryOutTempEntity::getTenantId,dto.getTenantId());
        // Only the row with this id in this tenant is updated, and the row count goes to
        // ExceptionUtils with the update-error code from SysDrugEnum.
        int rows = sysDrugInventoryOutTempMapper.update(entity,uw);
        ExceptionUtils.createException(log,rows, SysDrugEnum.SYS_DRUG_OUT_TEMP_UPDATE_ERROR.getCode(), SysDrugEnum.SYS_DRUG_OUT_TEMP_UPDATE_ERROR.getName());
    }

    /**
     * @Description 删除药品出库临时方法
     * @param entity
     */
    @Override
    public void sysDrugInventoryOutTempDelete(SysDrugInventoryOutTempEntity entity) {
        // Deletion runs through the mapper's own statement with the whole entity, and no row count
        // is checked.
        sysDrugInventoryOutTempMapper.sysDrugInventoryOutTempDelete(entity);
    }

}
