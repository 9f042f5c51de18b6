/*
 * Spring service for stock-in prescription entities that also has the generic MyBatis-Plus CRUD.
 * Its two queries each pass a stock-in record to a custom mapper method and return the matching
 * prescription rows unchanged.
 */
package com.eltavel.sys.web.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryInEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryInPrescriptionEntity;
import com.eltavel.sys.data.repository.SysDrugInventoryInPrescriptionMapper;
import com.eltavel.sys.web.service.SysDrugInventoryInPrescriptionService;

import java.util.List;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

@Service
@Slf4j
public class SysDrugInventoryInPrescriptionServiceImpl extends ServiceImpl<SysDrugInventoryInPrescriptionMapper, SysDrugInventoryInPrescriptionEntity> implements SysDrugInventoryInPrescriptionService {

    /**
     * Passes the stock-in entity straight to the mapper's inPrescriptionList query, and the mapper
     * builds the filter.
     */
    @Override
    public List<SysDrugInventoryInPrescriptionEntity> inPrescriptionList(SysDrugInventoryInEntity entity) {
        return this.baseMapper.inPrescriptionList(entity);
    }


    /**
     * Delegates to the mapper's inPrescList query, which is separate from inPrescriptionList even
     * though it takes the same input.
     */
    @Override
    public List<SysDrugInventoryInPrescriptionEntity> inPrescList(SysDrugInventoryInEntity entity) {
        return this.baseMapper.inPrescList(entity);
    }

}
