/*
 * Spring service that gets the standard MyBatis-Plus CRUD for inventory check prescription
 * entities from ServiceImpl, backed by SysDrugInventoryCheckPrescriptionMapper, and declares no
 * methods of its own.
 */
package com.eltavel.sys.web.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryCheckPrescriptionEntity;
import com.eltavel.sys.data.repository.SysDrugInventoryCheckPrescriptionMapper;
import com.eltavel.sys.web.service.SysDrugInventoryCheckPrescriptionService;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

@Service
@Slf4j
public class SysDrugInventoryCheckPrescriptionServiceImpl extends ServiceImpl<SysDrugInventoryCheckPrescriptionMapper, SysDrugInventoryCheckPrescriptionEntity> implements SysDrugInventoryCheckPrescriptionService {

}
