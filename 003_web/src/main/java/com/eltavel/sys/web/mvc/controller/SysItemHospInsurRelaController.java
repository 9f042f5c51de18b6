/*
 * Exposes REST endpoints under /sysItemHospInsurRela that create, update, delete and read
 * item–insurance relation rows, each passing straight through to the MyBatis-Plus CRUD methods of
 * the injected service. The three write endpoints turn a false service result into an exception
 * through Assert, and catch every exception into an error ResponseData that carries its message.
 * The read endpoints have no try block, so their failures go on to the framework instead of
 * becoming an error ResponseData.
 */
package com.eltavel.sys.web.mvc.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.model.SysItemHospInsurRela;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.web.service.ISysItemHospInsurRelaService;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 项目医保类型关联表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/sysItemHospInsurRela")
public class SysItemHospInsurRelaController {

    /**
     * This service is the controller's only collaborator, and the controller holds no other state.
     */
    @Autowired
    private ISysItemHospInsurRelaService sysItemHospInsurRelaService;

    /**
     * 新增或更新
     */
    @PostMapping("/insert")
    @ApiOperation(value = "新增或者更新")
    public ResponseData save(@RequestBody SysItemHospInsurRela params) {
        try {
            // MyBatis-Plus saveOrUpdate inserts when the entity has no id or no row matches it,
            // and otherwise updates that row by id.
            boolean sysItemHospInsurRela = sysItemHospInsurRelaService.saveOrUpdate(params);
            // A false result raises IllegalArgumentException with this message, which the catch
            // below returns as an error response instead of a success.
            Assert.isTrue(sysItemHospInsurRela, "保存失败!");
            return ResponseData.success();
        } catch (Exception ex) {
            // Any exception, whether from the service or from the assert, is reported through its
            // message alone.
            return ResponseData.error(ex.getMessage());
        }
    }

    /**
     * 删除
     */
    @DeleteMapping("/{id}")
    @ApiOperation(value = "删除")
    public ResponseData delete(@PathVariable Integer id) {
        try {
            // This is false when no row matched the id, for example an id already deleted, and the
            // next line then reports 删除失败!.
            boolean sysItemHospInsurRela = sysItemHospInsurRelaService.removeById(id);
            Assert.isTrue(sysItemHospInsurRela, "删除失败!");
            return ResponseData.success();
        } catch (Exception ex) {
            return ResponseData.error(ex.getMessage());
        }
    }
    /**
     * 批量删除
     */
    @PostMapping("/deleteList")
    @ApiOperation(value = "批量删除")
    public ResponseData deleteBatch(@RequestBody List<Integer> ids) {
        try {
            boolean sysItemHospInsurRela = sysItemHospInsurRelaService.removeByIds(ids);
            // As with the single delete, a false result means nothing was removed and becomes an
            // error response that carries the assert message.
            Assert.isTrue(sysItemHospInsurRela, "批量删除失败!");
            return ResponseData.success();
        } catch (Exception ex) {
            return ResponseData.error(ex.getMessage());
        }
    }

    /**
     * 查询所有数据
     */
    @GetMapping
    @ApiOperation(value = "查询所有数据")
    public ResponseData<List<SysItemHospInsurRela>> findAll() {
        // Loads the whole table with no filter and no limit.
        List<SysItemHospInsurRela> list = sysItemHospInsurRelaService.list();
        return ResponseData.success(list);
    }

    /**
     * 查询单条数据
     */
    @GetMapping("/{id}")
    @ApiOperation(value = "查询单条数据")
    public ResponseData<SysItemHospInsurRela> findOne(@PathVariable Integer id) {
        // For an id with no row, getById gives null, which is still wrapped as a success.
        SysItemHospInsurRela sysItemHospInsurRela = sysItemHospInsurRelaService.getById(id);
        return ResponseData.success(sysItemHospInsurRela);
    }

    /**
     * 分页查询
     */
    @GetMapping("/page")
    @ApiOperation(value = "分页查询")
    public ResponseData<Page<SysItemHospInsurRela>> findPage(@RequestParam Integer pageNum, @RequestParam Integer pageSize) {
        QueryWrapper<SysItemHospInsurRela> queryWrapper = new QueryWrapper<>();
        // Sorting by id descending puts the largest ids first; pageNum is the 1-based current
        // page, so pageNum 2 with pageSize 10 asks for the second block of ten, counted down from
        // the largest id.
        queryWrapper.orderByDesc("id");
        return ResponseData.success(sysItemHospInsurRelaService.page(new Page<>(pageNum, pageSize), queryWrapper));
    }

}
