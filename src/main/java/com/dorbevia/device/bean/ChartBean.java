/*
 * Carries the data for a history chart: lists of areas, blocks, kinds and lines. Each Line holds
 * its own list of time-stamped points. The nested types are plain holders with getters and setters
 * and no logic, and every list stays null until it is set. Area and Block have the same
 * id-and-name shape as each other.
 */
package com.dorbevia.device.bean;

import java.util.List;

public class ChartBean {
    private List<Area> areaList;//区域
    private List<Block> blockList;//segment
    /**
     * Kinds pair an id with a name and a unit string.
     */
    private List<kind> kindList;
    /**
     * The plotted series; each Line owns the points it draws.
     */
    private List<Line> lineList;

    public List<Area> getAreaList() {
        return areaList;
    }

    public List<Block> getBlockList() {
        return blockList;
    }

    public List<kind> getKindList() {
        return kindList;
    }

    public List<Line> getLineList() {
        return lineList;
    }

    public void setAreaList(List<Area> areaList) {
        this.areaList = areaList;
    }

    public void setBlockList(List<Block> blockList) {
        this.blockList = blockList;
    }

    public void setKindList(List<kind> kindList) {
        this.kindList = kindList;
    }

    public void setLineList(List<Line> lineList) {
        this.lineList = lineList;
    }

    /**
     * The getter and setter for the kind id use the name getKinId and setKinId, spelled after the
     * field.
     */
    public static class kind {
        private int kinId;
        private String kindUnit;
        private String kindName;

        public int getKinId() {
            return kinId;
        }

        public String getKindName() {
            return kindName;
        }

        public String getKindUnit() {
            return kindUnit;
        }

        public void setKinId(int kinId) {
            this.kinId = kinId;
        }

        public void setKindName(String kindName) {
            this.kindName = kindName;
        }

        public void setKindUnit(String kindUnit) {
            this.kindUnit = kindUnit;
        }
    }

    /**
     * A single series: an integer type with a name and a unit, plus adTp and value, both held as
     * strings.
     */
    public static class Line {

        private String adTp;
        private int type;
        private String typeName;
        private String typeUnity;
        /**
         * Held as a String, while each point's value is a float, so the two are not
         * interchangeable without parsing.
         */
        private String value;
        /**
         * Data points for this series; null until setPointList is called.
         */
        private List<point> pointList;

        public String getAdTp() {
            return adTp;
        }

        public List<point> getPointList() {
            return pointList;
        }

        public int getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getTypeUnity() {
            return typeUnity;
        }

        public String getValue() {
            return value;
        }

        public void setAdTp(String adTp) {
            this.adTp = adTp;
        }

        public void setPointList(List<point> pointList) {
            this.pointList = pointList;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setTypeUnity(String typeUnity) {
            this.typeUnity = typeUnity;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * One chart sample: the time as a string, a float value and a unit string of its own.
     */
    public static class point {

        private String time;
        /**
         * A primitive float, so an unset point reads as 0.0 rather than null.
         */
        private float value;
        private String typeUnity;

        public String getTime() {
            return time;
        }

        public String getTypeUnity() {
            return typeUnity;
        }

        public float getValue() {
            return value;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTypeUnity(String typeUnity) {
            this.typeUnity = typeUnity;
        }

        public void setValue(float value) {
            this.value = value;
        }
    }

    /**
     * An area choice with an integer id and a name.
     */
    public static class Area {
        private int areaId;
        private String areaName;

        public int getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }
    }

    /**
     * A block choice, with the same id-and-name shape as Area.
     */
    public static class Block {
        private int blockId;
        private String blockName;

        public int getBlockId() {
            return blockId;
        }

        public String getBlockName() {
            return blockName;
        }

        public void setBlockId(int blockId) {
            this.blockId = blockId;
        }

        public void setBlockName(String blockName) {
            this.blockName = blockName;
        }
    }
}
