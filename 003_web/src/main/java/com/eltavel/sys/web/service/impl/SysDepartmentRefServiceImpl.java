/*
 * Serves department reference records: the generic CRUD methods come from the MyBatis-Plus
 * ServiceImpl base class, and the department-info query passes its entity, used as the filter,
 * straight to the mapper.
 */
package com.eltavel.sys.web.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.eltavel.sys.api.model.netHospital.SysDepartmentRefEntity;
import com.eltavel.sys.data.repository.SysDepartmentRefMapper;
import com.eltavel.sys.web.service.SysDepartmentRefService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class  SysDepartmentRefServiceImpl extends ServiceImpl<SysDepartmentRefMapper, SysDepartmentRefEntity> implements SysDepartmentRefService {
   @Resource
   private SysDepartmentRefMapper sysDepartmentRefMapper;

   @Override
   public List<SysDepartmentRefEntity> selectDeptInfo(SysDepartmentRefEntity sysDepartmentRefEntity) {
      return sysDepartmentRefMapper.selectDeptInfo(sysDepartmentRefEntity);
   }
}
