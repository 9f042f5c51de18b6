/*
 * Declares operations on counter-group records, each returning a ResponseData wrapper. The paged
 * search uses PageHelper's PageInfo rather than MyBatis-Plus IPage. searchNanHuaList instead
 * returns a fastjson JSONArray, and searchOne takes an array of ids but returns a list. saveNanhua
 * takes no arguments and declares IOException, so callers must handle read or transfer failures.
 */
package com.eltavel.sys.web.service;

import com.alibaba.fastjson.JSONArray;
import com.eltavel.sys.api.dto.SysHisDrugCounterDto;
import com.eltavel.sys.api.model.SysHisDrugCounterEntity;
import com.eltavel.sys.api.util.ResponseData;
import com.github.pagehelper.PageInfo;

import java.io.IOException;
import java.util.List;

public interface SysHisDrugCounterService {

    /**
     * 分页条件查询
     * @param sysHisDrugCounterDto
     * @return
     */
    ResponseData<PageInfo<SysHisDrugCounterEntity>> searchList(SysHisDrugCounterDto sysHisDrugCounterDto);

    /**
     * 分页条件查询
     * @param sysHisDrugCounterDto
     * @return
     */
    ResponseData<JSONArray> searchNanHuaList(SysHisDrugCounterDto sysHisDrugCounterDto);
    /**
     * 查询单个柜组信息
     * @param ids
     * @return
     */
    ResponseData<List<SysHisDrugCounterEntity>> searchOne(String[] ids);

    /**
     * 测试对接
     * @param sysHisDrugCounterEntity
     * @return
     */
    ResponseData<SysHisDrugCounterEntity> test(SysHisDrugCounterEntity sysHisDrugCounterEntity);

    /**
     * 新增单个柜组信息
     * @param sysHisDrugCounterEntity
     * @return
     */
    ResponseData add(SysHisDrugCounterEntity sysHisDrugCounterEntity);

    /**
     * 更新单个柜组信息
     * @param sysHisDrugCounterEntity
     * @return
     */
    ResponseData update(SysHisDrugCounterEntity sysHisDrugCounterEntity);


    /**
     * 调用外部接口保存到数据库
     * @return
     */
    ResponseData saveNanhua() throws IOException;

}
