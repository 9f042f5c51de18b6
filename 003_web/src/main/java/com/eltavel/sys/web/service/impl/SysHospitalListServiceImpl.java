/*
 * Serves hospital list records. Save, select and update pass straight to mapper methods, while
 * queryHospitalList also turns each hospital's comma-separated tag string into a list of
 * sys_hospital_tag dictionary entries.
 */
package com.eltavel.sys.web.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.eltavel.sys.api.dto.netHospital.HospitalDTO;
import com.eltavel.sys.api.model.dict.SysDictValueEntity;
import com.eltavel.sys.api.model.hospital.SysHospitalListEntity;
import com.eltavel.sys.data.repository.SysDictValueMapper;
import com.eltavel.sys.data.repository.SysHospitalListMapper;
import com.eltavel.sys.web.service.SysHospitalListService;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 医院基础信息表（SYS_HOSPITAL_LIST）表服务实现类
 */
@Service
public class SysHospitalListServiceImpl implements SysHospitalListService {


    @Resource
    private SysHospitalListMapper sysHospitalListMapper;
    @Resource
    private SysDictValueMapper sysDictValueMapper;

    @Override
    public void sysHospitalListSave(SysHospitalListEntity entity) {
        sysHospitalListMapper.sysHospitalListSave(entity);
    }

    @Override
    public List<SysHospitalListEntity> sysHospitalListSelect(SysHospitalListEntity entity) {
        List<SysHospitalListEntity> list = sysHospitalListMapper.sysHospitalListSelect(entity);
        return list;
    }

    @Override
    public void sysHospitalListUpdate(SysHospitalListEntity entity) {
        sysHospitalListMapper.sysHospitalListUpdate(entity);
    }

    @Override
    public List<SysHospitalListEntity> queryHospitalList(HospitalDTO dto) {
        // All tag dictionary rows are loaded once and then matched in memory for each hospital,
        // rather than queried per tag.
        QueryWrapper<SysDictValueEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("type","sys_hospital_tag");
        List<SysDictValueEntity> dictList = sysDictValueMapper.selectList(queryWrapper);
        List<SysHospitalListEntity> list = sysHospitalListMapper.queryHospitalList(dto);
        if (list != null && !list.isEmpty()){
            for (SysHospitalListEntity s : list){
                String str = s.getHospitalTag();
                if (StringUtils.isNotEmpty(str)){
                    List<SysDictValueEntity> list2 = new ArrayList<>();
                    // Each tag is compared with dictionary values ignoring case, so a,B picks
                    // entries valued A and b. An unknown tag adds nothing, a repeated tag adds its
                    // entry again, and spaces are kept, so " b" does not match b. Hospitals with
                    // an empty tag string keep their tag list unset.
                    for (String st : str.split(",")){
                        List<SysDictValueEntity> list3 = dictList.stream().filter(o-> (o.getValue()).equalsIgnoreCase(st)).collect(Collectors.toList());
                        list2.addAll(list3);
                    }
                    s.setHospitalTagList(list2);
                }
            }
        }
        return list;
    }

}
