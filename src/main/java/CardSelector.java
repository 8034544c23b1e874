/*
 * Drives a card-picking screen with two grids: a 5 by 4 grid of cards 0 to 19 and a 3 by 4 grid of
 * cards ep_num to ep_num + 11. keyPressed and cp move selectX and selectY, and every move goes
 * through chooseSelected, which turns the cursor into selectNum and restarts the preview. paint
 * draws the grid, the name and the description of selectNum, then paintSelected draws its animated
 * preview, which tick advances.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class CardSelector {
    /**
     * Each c_div[n] is split into c.aE[n][0] equal slices, and n matches selectNum; it needs at
     * least ep_num + 12 entries, since the 3-column grid reads up to index ep_num + 11.
     */
    public Image[] c_div;
    public Image[] s_div;
    public int grid_left;
    public int grid_top;
    /**
     * false selects the 5-column grid, true the 3-column grid; this picks the frames, cell pitch
     * and index offset used throughout.
     */
    public boolean threeModeSwitch;
    public int selectX, selectY;
    public int selectNum;
    public int time;
    public String[] desc_s;
    /**
     * Shifts the preview down by 0 or 1 pixel; tick toggles it for cards with a single slice.
     */
    public int _desc_offset;
    public int _f;
    
    /**
     * First card of the 3-column grid.
     */
    int ep_num = 20;

    public CardSelector(Image[] c_div) {
        //定义游标位置参数
        this.grid_left = 50;
        this.grid_top = 119;
        this.selectNum = 0;
        //加载卡片散图
        this.c_div = new Image[c_div.length];
        // Copies the references into a new array, so later changes to the caller's array do not
        // reach this selector.
        for (int i = 0; i < this.c_div.length; i++) {
            this.c_div[i] = c_div[i];
        }
        //加载UI散图
        this.s_div = new Image[9];
        this.s_div[0] = b.if_("i_brief");
        this.s_div[1] = b.if_("bnbg");
        this.s_div[2] = b.if_("word");
        this.s_div[3] = b.if_("ill");
        this.s_div[4] = b.if_("number");
        //选择框
        this.s_div[5] = b.if_("s_szk1");
        this.s_div[6] = b.if_("s_szk");
        //格子底框
        this.s_div[7] = b.if_("s_wbg1");
        this.s_div[8] = b.if_("s_wbg");
        threeModeSwitch = false;
        this.desc_s = null;
        selectX = 0;
        selectY = 0;
    }
    
    public void paint(Graphics g) {
        g.drawImage(this.s_div[0], 0, 0, 0);
        g.drawImage(this.s_div[1], c.new_ - this.s_div[1].getWidth(), c.b_2 - this.s_div[1].getHeight(), 0);
        g.drawRegion(s_div[2], 0, 28, 26, 14, 0, c.new_ - this.s_div[1].getWidth() + (this.s_div[1].getWidth() - 26) / 2, c.b_2 - this.s_div[1].getHeight() + (this.s_div[1].getHeight() - 14) / 2, 0);
        if (!threeModeSwitch) {
            for (int i = 0; i < 5; i++) {
                for (int j = 0; j < 4; j++) {
                    g.setClip(grid_left + i * 34, grid_top + j * 42, 31, 39);
                    // Draws only the first slice, centred in the 31 by 39 cell; for example i = 2
                    // and j = 1 gives card 7 in the cell at (118, 161).
                    g.drawRegion(c_div[j * 5 + i], 0, 0, c_div[j * 5 + i].getWidth() / c.aE[j * 5 + i][0], c_div[j * 5 + i].getHeight(), 0, grid_left + i * 34 + (31 - c_div[j * 5 + i].getWidth() / c.aE[j * 5 + i][0]) / 2, grid_top + j * 42 + (39 - c_div[j * 5 + i].getHeight()) / 2, 0);
                    // Widens the clip again so the cell frame and number are not cut to the cell.
                    g.setClip(0, 0, c.new_, c.b_2);
                    g.drawImage(s_div[8], grid_left + i * 34, grid_top + j * 42, 0);
                    b.a(g, s_div[4], String.valueOf(c.aE[j * 5 + i][1]), grid_left + i * 34 + 5, grid_top + j * 42 + 39 - 10);
                }
            }
            g.drawImage(s_div[6], grid_left + selectX * 34 - 3, grid_top + selectY * 42, 0);
        }
        else {
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 4; j++) {
                    g.setClip(grid_left + i * 58, grid_top + j * 42, 50, 40);
                    // Same centring in a 50 by 40 cell with a pitch of 58; for example i = 2 and j
                    // = 3 gives card 3 * 3 + 2 + 20 = 29.
                    g.drawRegion(c_div[j * 3 + i + ep_num], 0, 0, c_div[j * 3 + i + ep_num].getWidth() / c.aE[j * 3 + i + ep_num][0], c_div[j * 3 + i + ep_num].getHeight(), 0, grid_left + i * 58 + (50 - c_div[j * 3 + i + ep_num].getWidth() / c.aE[j * 3 + i + ep_num][0]) / 2, grid_top + j * 42 + (40 - c_div[j * 3 + i + ep_num].getHeight()) / 2, 0);
                    g.setClip(0, 0, c.new_, c.b_2);
                    g.drawImage(s_div[7], grid_left + i * 58, grid_top + j * 42, 0);
                }
            }
            g.drawImage(s_div[5], grid_left + selectX * 58 - 3, grid_top + selectY * 42, 0);
        }
        g.setColor(0, 102, 51);
        g.setFont(c.aQ);
        g.drawString(c.aj[selectNum][0], 35 + (60 - c.aQ.stringWidth(c.aj[selectNum][0])) / 2, 83, 0);
        if (this.desc_s == null) {
            // Built lazily: chooseSelected clears it, so the text of a new card is wrapped on the
            // next paint and then reused.
            this.desc_s = b.a(c.aj[selectNum][1], 120);
        }
        if (this.desc_s != null) {
            b.a(g, this.desc_s, 100, 30, 0, 10, c.aQ);
        }
        this.paintSelected(g);
    }
    
    public void paintSelected(Graphics g) {
        // Width of one slice; _f * _w picks the current slice, centred in a 62 by 60 box at (36,
        // 20).
        int _w = c_div[selectNum].getWidth() / c.aE[selectNum][0];
        if (!threeModeSwitch) {
            g.drawRegion(c_div[selectNum], this._f * _w, 0, _w, c_div[selectNum].getHeight(), 0, 36 + (62 - _w) / 2, 20 + (60 - c_div[selectNum].getHeight()) / 2 + this._desc_offset, 0);
        }
        else {
            g.drawRegion(c_div[selectNum], this._f * _w, 0, _w, c_div[selectNum].getHeight(), 0, 36 + (62 - _w) / 2, 20 + (60 - c_div[selectNum].getHeight()) / 2 + this._desc_offset, 0);
        }
    }
    
    public void paintOverlay(Graphics g) {
    }

    /**
     * Clearing _desc_offset, _f and desc_s means a new card never shows an old slice, offset or
     * text.
     */
    public void chooseSelected() {
        _desc_offset = 0;
        _f = 0;
        this.desc_s = null;
        if (!threeModeSwitch) {
            selectNum = selectY * 5 + selectX;
        }
        else {
            selectNum = selectY * 3 + selectX + ep_num;
        }
    }
    
    /**
     * Actions 0 and 1 put the cursor on the first cell of the 5- or 3-column grid; action 2 tests
     * (x, y) against every cell of the current grid.
     */
    public void cp(int action, int x, int y) {
        if (action == 0) {
            selectY = 0;
            selectX = 0;
            threeModeSwitch = false;
            chooseSelected();
        }
        if (action == 1) {
            selectY = 0;
            selectX = 0;
            threeModeSwitch = true;
            chooseSelected();
        }
        if (action == 2) {
            if (!threeModeSwitch) {
                for (int i = 0; i < 5; i++) {
                    for (int j = 0; j < 4; j++) {
                        // Boxes are 37 wide from 3 px left of each cell, so neighbours overlap by
                        // 3 px; as i is the outer loop, the right-hand cell wins there.
                        if (c.a(x, y, grid_left + i * 34 - 3, grid_top + j * 42, 37, 42)) {
                            selectY = j;
                            selectX = i;
                            chooseSelected();
                        }
                    }
                }
            }  else {
                for (int i = 0; i < 3; i++) {
                    for (int j = 0; j < 4; j++) {
                        // Boxes here are 45 high with a row pitch of 42, so rows overlap by 3 px
                        // and, as j is the inner loop, the lower row wins.
                        if (c.a(x, y, grid_left + i * 58 - 3, grid_top + j * 42, 56, 45)) {
                            selectY = j;
                            selectX = i;
                            chooseSelected();
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Keys 6 and 4 change the column, 2 and 8 the row, clamped to the current grid; even a clamped
     * press calls chooseSelected and so restarts the preview.
     */
    public void keyPressed(int key) {
        if (key == 6) {
            if (!threeModeSwitch) {
                if (selectX < 4) {
                    selectX++;
                }
                chooseSelected();
            } else {
                if (selectX < 2) {
                    selectX++;
                }
                chooseSelected();
            }
            return;
        }
        if (key == 4) {
            if (selectX > 0) {
                selectX--;
                chooseSelected();
            } else if (selectX == 0 && selectY == 0) {
                threeModeSwitch = !threeModeSwitch;
                chooseSelected();
            }
        }
        if (key == 2) {
            if (!threeModeSwitch) {
                if (selectY > 0) {
                    selectY--;
                }
                chooseSelected();
            } else {
                if (selectY > 0) {
                    selectY--;
                }
                chooseSelected();
            }
            return;
        }
        if (key == 8) {
            if (!threeModeSwitch) {
                if (selectY < 3) {
                    selectY++;
                }
                chooseSelected();
            } else {
                if (selectY < 3) {
                    selectY++;
                }
                chooseSelected();
            }
            return;
        }
    }

    public void tick()
    {
        //每三次调用推进一帧动画
        if (2 <= time++) {
            time = 0;
            if (!threeModeSwitch) {
                // Because of the post-increment, a test of n <= _f++ lets _f run from 0 to n and
                // then resets it, for example 0, 1, 0 for two slices.
                if (c.aE[selectNum][0] == 2 && 1 <= this._f++) {
                    this._f = 0;
                }
                if (c.aE[selectNum][0] == 1 && 1 <= this._desc_offset++) {
                    this._desc_offset = 0;
                }
                if (c.aE[selectNum][0] == 4 && 3 <= this._f++) {
                    this._f = 0;
                }
                // In this grid, three-slice strips animate only for card 11.
                if (selectNum == 11 && c.aE[selectNum][0] == 3 && 2 <= this._f++) {
                    this._f = 0;
                }
            }
            else {
                if (c.aE[selectNum][0] > 2) {
                    if (2 <= this._f++) {
                        this._f = 0;
                    }
                } else {
                    if (1 <= this._f++) {
                        this._f = 0;
                    }
                }
            }
        }
    }
    
    public void release() {
        // paint and paintSelected read both arrays, so they must not run after this.
        c_div = null;
        s_div = null;
    }
}
