/*
 * Spring service that gets the generic MyBatis-Plus CRUD for custom drug entities from ServiceImpl
 * through SysDrugCustomMapper, and adds no methods of its own.
 */
package com.eltavel.sys.web.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.eltavel.sys.api.model.drug.SysDrugCustomEntity;
import com.eltavel.sys.data.repository.SysDrugCustomMapper;
import com.eltavel.sys.web.service.SysDrugCustomService;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

@Service
@Slf4j
public class SysDrugCustomServiceImpl extends ServiceImpl<SysDrugCustomMapper, SysDrugCustomEntity> implements SysDrugCustomService {

}
