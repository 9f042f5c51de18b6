/*
 * Service for outbound prescription records that gets the usual MyBatis-Plus CRUD methods from
 * ServiceImpl and adds one lookup, outPrescList, which passes the whole outbound entity to the
 * mapper query of the same name.
 */
package com.eltavel.sys.web.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryOutEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryOutPrescriptionEntity;
import com.eltavel.sys.data.repository.SysDrugInventoryOutPrescriptionMapper;
import com.eltavel.sys.web.service.SysDrugInventoryOutPrescriptionService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class SysDrugInventoryOutPrescriptionServiceImpl extends ServiceImpl<SysDrugInventoryOutPrescriptionMapper, SysDrugInventoryOutPrescriptionEntity> implements SysDrugInventoryOutPrescriptionService {

    private static final Logger log = LoggerFactory.getLogger(SysDrugInventoryOutPrescriptionServiceImpl.class);

    /**
     * @Description 根据出库id获取出库处方列表
     * @param entity
     * @return
     */
    @Override
    public List<SysDrugInventoryOutPrescriptionEntity> outPrescList(SysDrugInventoryOutEntity entity) {
        // The filter lives in the mapper's own query, not here, so the entity fields that query
        // reads decide which prescriptions come back.
        return this.baseMapper.outPrescList(entity);
    }
}
