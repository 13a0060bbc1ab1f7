/*
 * Holds a grid cell as a column and a row; setPos takes the column first.
 */
package unnamed;

public class GridPos {
    int row;
    int col;

    public int getCol() {
        return this.col;
    }

    public void setPos(int col, int row) {
        this.col = col;
        this.row = row;
    }
}
