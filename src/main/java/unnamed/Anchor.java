package unnamed;

/**
 * Tells which corner or centre of a drawn number the given x, y point marks.
 */
public enum Anchor {
    Left_Top,         //左上
    Middle_Top,     //中上
    Right_Top,        //右上
    Left_Bottom,       //左下
    Middle_Bottom,   //中下
    Right_Bottom,      //右下
    Middle_Middle    //中间
}
