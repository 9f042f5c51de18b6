/*
 * Provides district lookups on top of the generic MyBatis-Plus ServiceImpl, passing each query by
 * code straight to SysDistrictMapper.
 */
package com.eltavel.sys.web.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.eltavel.sys.api.model.netHospital.SysDistrictEntity;
import com.eltavel.sys.data.repository.SysDistrictMapper;
import com.eltavel.sys.web.service.SysDistrictService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 地区表 服务实现类
 * </p>
 *
 */
@Service
public class SysDistrictServiceImpl extends ServiceImpl<SysDistrictMapper, SysDistrictEntity> implements SysDistrictService {

    @Resource
    private SysDistrictMapper sysDistrictMapper;

    /**
     * Returns whatever rows the mapper finds for code, with no filtering or checks added here.
     */
    @Override
    public List<SysDistrictEntity> queryDistrict(String code) {
        return sysDistrictMapper.queryDistrict(code);
    }
}
