/*
 * Spring service that gets the generic MyBatis-Plus CRUD for dual drug entities from ServiceImpl
 * through SysDrugDualMapper, with no extra methods.
 */
package com.eltavel.sys.web.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.eltavel.sys.api.model.drug.SysDrugDualEntity;
import com.eltavel.sys.data.repository.SysDrugDualMapper;
import com.eltavel.sys.web.service.SysDrugDualService;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

@Service
@Slf4j
public class SysDrugDualServiceImpl extends ServiceImpl<SysDrugDualMapper, SysDrugDualEntity> implements SysDrugDualService {
}
